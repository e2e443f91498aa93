/*
 * Binds the information fragment layout and fills it with constant values when bindings run.
 * mapBindings builds a 24-slot array: slots 0 to 10 hold the root and the views that carry binding
 * expressions, and slots 11 to 23 hold views found only by id through sViewsWithIds. The
 * constructor passes ten views to the base class, keeps two text views itself, clears layout tags
 * and calls invalidateAll. The next executeBindings then applies the phone numbers, link targets
 * and version text once, and nothing applies them again until invalidateAll is called again.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvivex.b2b.ui.BindingAdaptersKt;
import com.syvivex.b2b.ui.activity.WebViewActivity;

import ua.com.evnotia.demo.R;

public final class FragmentInformationBindingImpl extends FragmentInformationBinding {

    /**
     * Numbering starts at 11 because slots 0 to 10 are taken by tagged views; for example
     * R.id.textDeveloper gets slot 20, which is passed as the textDeveloper argument.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 11);
        sViewsWithIds.put(R.id.divider2, 12);
        sViewsWithIds.put(R.id.divider3, 13);
        sViewsWithIds.put(R.id.textCertifications, 14);
        sViewsWithIds.put(R.id.dividerCertification, 15);
        sViewsWithIds.put(R.id.divider4, 16);
        sViewsWithIds.put(R.id.textLabelAppVersion, 17);
        sViewsWithIds.put(R.id.divider5, 18);
        sViewsWithIds.put(R.id.divider6, 19);
        sViewsWithIds.put(R.id.textDeveloper, 20);
        sViewsWithIds.put(R.id.divider7, 21);
        sViewsWithIds.put(R.id.serviceCallNumber, 22);
        sViewsWithIds.put(R.id.callCenterCallNumber, 23);
    }
    /**
     * These views have bound values but no id, so the base class has no field for them; slot 10
     * gets the call-center number and slot 8 gets the service number.
     */
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final TextView mboundView8;

    public FragmentInformationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 24 slots: 11 tagged views, including the root, plus the 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private FragmentInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[20]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        // Tags are cleared on the tagged views only; textCertifications and textDeveloper came
        // from the id map and keep their tags.
        this.buttonCall.setTag(null);
        this.buttonCall2.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.textAbout.setTag(null);
        this.textAds.setTag(null);
        this.textAppVersion.setTag(null);
        this.textInstructions.setTag(null);
        this.textPrivacyPolicy.setTag(null);
        this.textReview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so an invalidateAll that arrives while
            // the work below runs is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x1 is the only flag and is set by invalidateAll, so every value below is applied
        // together.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each call button is paired with a text view showing the same resource string:
            // buttonCall with mboundView8 for the service line, and buttonCall2 with mboundView10
            // for the call center.
            BindingAdaptersKt.parentPhoneNumber(this.buttonCall,
                    this.buttonCall.getResources().getString(R.string.support_call_center_service));
            BindingAdaptersKt.parentPhoneNumber(this.buttonCall2,
                    this.buttonCall2.getResources().getString(R.string.support_call_center));
            BindingAdaptersKt.phoneNumber(this.mboundView10,
                    this.mboundView10.getResources().getString(R.string.support_call_center));
            BindingAdaptersKt.phoneNumber(this.mboundView8,
                    this.mboundView8.getResources().getString(R.string.support_call_center_service));
            BindingAdaptersKt.openLink(this.textAbout, WebViewActivity.Link.ABOUT);
            BindingAdaptersKt.openLink(this.textAds, WebViewActivity.Link.ADS);
            // The version text is a fixed literal, not read from package info at run time.
            TextViewBindingAdapter.setText(this.textAppVersion, "3.3.99");
            BindingAdaptersKt.openLink(this.textInstructions, WebViewActivity.Link.INSTRUCTION);
            BindingAdaptersKt.openLink(this.textPrivacyPolicy, WebViewActivity.Link.PRIVACY_POLICY);
            BindingAdaptersKt.openLink(this.textReview, WebViewActivity.Link.MARKET);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
