/*
 * Checks whether a byte range is well-formed UTF-8, and supplies a value through the zzdx
 * interface through one shared INSTANCE. isValidUtf8 first skips leading ASCII bytes. It then
 * walks one lead byte at a time and checks that byte's continuation bytes against the standard
 * UTF-8 signed-byte limits. When the range ends partway through a three- or four-byte sequence, it
 * defers to zzmw.zzf for the tail. zza returns the value reached through the zzqr.zza.zzb chain.
 */
package com.google.firebase;

import com.google.android.gms.internal.measurement.zzmw;
import com.google.android.gms.internal.measurement.zzqr;
import com.google.android.gms.measurement.internal.zzdx;
import com.google.android.gms.measurement.internal.zzea;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;

import java.util.List;

/**
 * Holds no fields of its own, so the single INSTANCE can be shared by every caller.
 */
public final class DataCollectionDefaultChange implements zzdx, HeartBeatConsumer {
    public static final DataCollectionDefaultChange INSTANCE = new DataCollectionDefaultChange();

    @Override // com.google.android.gms.measurement.internal.zzdx
    public Object zza() {
        List list = zzea.zzaG;
        return zzqr.zza.zzb.zza().zza();
    }

    // Returns whether the bytes in [index, limit) form well-formed UTF-8
    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // Skip the leading ASCII bytes
        for (; index < limit && bytes[index] >= 0; index++) {
        }
        // This stays false, so each return yields true only when state is 0.
        boolean valid = false;
        int state;
        if (index < limit) {
            while (index < limit) {
                int next = index + 1;
                state = bytes[index];
                sequence:
                {
                    if (state < 0) {
                        // Signed bytes below -32 (0xE0) are two-byte leads.
                        if (state < -32) {
                            // Two-byte sequence
                            if (next >= limit) {
                                // The range ends before the continuation byte, and state is
                                // negative here, so a cut-off two-byte sequence returns false.
                                return state == 0 ? true : valid;
                            }
                            // Leads -64 and -63 (0xC0, 0xC1) fail this test and reach the false
                            // return below.
                            if (state >= -62) {
                                index = next + 1;
                                // -65 (0xBF) is the largest continuation byte, so any byte <= -65
                                // is a continuation byte.
                                if (bytes[next] <= -65) {
                                    continue;
                                }
                            }
                        } else if (state < -16) {
                            // Three-byte sequence
                            if (next >= limit - 1) {
                                // A zero result from zzf counts as valid, and any other result
                                // counts as invalid.
                                state = zzmw.zzf(bytes, next, limit);
                                return state == 0 ? true : valid;
                            }
                            int thirdIndex = next + 1;
                            byte second = bytes[next];
                            // After a 0xE0 lead the second byte must be at least -96 (0xA0), and
                            // after 0xED it must be below -96.
                            if (second <= -65 && (state != -32 || second >= -96) && (state != -19 || second < -96)) {
                                index = thirdIndex + 1;
                                if (bytes[thirdIndex] <= -65) {
                                    continue;
                                }
                            }
                        } else {
                            // Four-byte sequence
                            if (next >= limit - 2) {
                                state = zzmw.zzf(bytes, next, limit);
                                return state == 0 ? true : valid;
                            }
                            int thirdIndex = next + 1;
                            int second = bytes[next];
                            if (second <= -65) {
                                second += 112;
                                // Adding 112 maps an allowed second byte to 0..47, and the lead's
                                // low nibble adds 2^28 per step. The sum must stay below 2^30. For
                                // example, lead F0 with second byte 0x90 gives 0 + 0 = 0, which is
                                // accepted, while any lead from F5 up is rejected.
                                if (second + (state << 28) >> 30 == 0) {
                                    int fourthIndex = thirdIndex + 1;
                                    if (bytes[thirdIndex] <= -65) {
                                        next = fourthIndex + 1;
                                        if (bytes[fourthIndex] <= -65) {
                                            break sequence;
                                        }
                                    }
                                }
                            }
                        }
                        // Reached for any bad lead or continuation byte, so the method returns
                        // false.
                        state = -1;
                        return state == 0 ? true : valid;
                    }
                }
                // Moves past an ASCII byte or a finished four-byte sequence. The other branches
                // set index themselves and use continue.
                index = next;
            }
        }
        // The scan ended exactly on a sequence boundary, and this also covers an empty range, so
        // the method returns true.
        state = 0;
        return state == 0 ? true : valid;
    }
}
