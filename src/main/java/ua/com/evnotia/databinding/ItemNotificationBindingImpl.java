/*
 * Shows a RemoteMessage as a card with a title, a creation time, and a read or unread status in a
 * matching color. setMessage stores the message, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock and rewrites
 * all four text properties whenever either bit is set.
 */
package ua.com.evnotia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.evnotia.demo.R;

public final class ItemNotificationBindingImpl extends ItemNotificationBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 are looked up by id; slots 0 to 3 are the card, title, description and
        // status, whose layout tags are cleared below.
        sViewsWithIds.put(R.id.photoSearchIcon, 4);
        sViewsWithIds.put(R.id.buttonOpen, 5);
        sViewsWithIds.put(R.id.foregroundContainer, 6);
    }

    public ItemNotificationBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // buttonOpen comes from slot 5, which is found by id, so it is not among the views whose
        // tags are cleared.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.textDescription.setTag(null);
        this.textStatus.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits; 0x2 lies within mask 0x3, so a full rebind follows.
                mDirtyFlags = 0x2L;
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
        // Only the message id is accepted. Other ids return false, and a value that is not a
        // RemoteMessage throws ClassCastException on the cast.
        if (63 == variableId) {
            setMessage((com.syvivex.b2b.data.model.RemoteMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMessage(@Nullable com.syvivex.b2b.data.model.RemoteMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a setMessage call during binding mark the flags again
            // and schedule another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // message
        com.syvivex.b2b.data.model.RemoteMessage message = mMessage;
        // message.isShowing()
        boolean messageIsShowing = false;
        // message.getCreatedAt()
        java.lang.String messageCreatedAt = null;
        // message.title
        java.lang.String messageTitle = null;
        // message.isShowing() ? already_read : unread
        java.lang.String messageIsShowingStatusText = null;
        // message.isShowing() ? accent : text_error
        int messageIsShowingStatusColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null message leaves isShowing false, so the card shows the unread text in the
                // error color, with an empty title and date.
                if (message != null) {
                    // read message.getCreatedAt()
                    messageCreatedAt = message.getCreatedAt();
                    // read message.title
                    messageTitle = message.getTitle();
                    // read message.isShowing()
                    messageIsShowing = message.isShowing();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(messageIsShowing) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                // read message.isShowing() ? already_read : unread
                messageIsShowingStatusText = this.textStatus.getResources().getString(messageIsShowing ? R.string.already_read : R.string.unread);
                // read message.isShowing() ? accent : text_error
                messageIsShowingStatusColor = getColorFromResource(this.textStatus, messageIsShowing ? R.color.accent : R.color.text_error);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The creation time goes into textDescription.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, messageCreatedAt);
                // The color is set before the text; both come from the same isShowing value, so
                // they always agree.
                this.textStatus.setTextColor(messageIsShowingStatusColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textStatus, messageIsShowingStatusText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, messageTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
