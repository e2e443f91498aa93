/*
 * Fills a client row from a Client and a SearchResult: the client supplies the code and
 * description text, and the result decides whether the fact value and its label are shown. Setters
 * store the value, set bit 0x1 for the client or 0x2 for the result in mDirtyFlags, and request a
 * rebind; invalidateAll sets 0x4. executeBindings copies and clears the bits under the lock, then
 * touches only the views whose inputs changed. On a full refresh it also attaches the clipboard
 * action to the code text.
 */
package ua.com.evnotia.databinding;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvivex.b2b.data.model.SearchResultKt;

import ua.com.evnotia.demo.R;

public final class ItemNewPlanFactClientBindingImpl extends ItemNewPlanFactClientBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 and 6 are found by id for the divider and the plan-fact container; slots 0 to 4
        // are the card and the four text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.planFactContainer, 6);
    }

    public ItemNewPlanFactClientBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemNewPlanFactClientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 4 is the fact value and slot 3 is its label, so the constructor arguments are not
        // in slot order.
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.cardView.setTag(null);
        this.textClientCode.setTag(null);
        this.textClientDescription.setTag(null);
        this.textFactValue.setTag(null);
        this.textPlanFactLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits; 0x4 lies inside masks 0x5, 0x6 and 0x4, so all update
                // blocks run.
                mDirtyFlags = 0x4L;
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
        // Only the result and client ids are accepted. Any other id returns false, and a value of
        // the wrong type throws ClassCastException on the cast.
        if (75 == variableId) {
            setResult((com.syvivex.b2b.data.model.SearchResult) variable);
        }
        else if (9 == variableId) {
            setClient((com.syvivex.b2b.data.model.Client) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setResult(@Nullable com.syvivex.b2b.data.model.SearchResult Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public final void setClient(@Nullable com.syvivex.b2b.data.model.Client Client) {
        this.mClient = Client;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            // Copy and clear under one lock, so a setter called while binding sets its bit again
            // and is handled in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // result
        com.syvivex.b2b.data.model.SearchResult result = mResult;
        // client
        com.syvivex.b2b.data.model.Client client = mClient;
        // client.description
        java.lang.String clientDescription = null;
        // client.code
        java.lang.String clientCode = null;
        // result.isHasPlanFact()
        boolean resultIsHasPlanFact = false;
        // result.isHasPlanFact()? View.VISIBLE : View.GONE
        int resultIsHasPlanFactViewVISIBLEViewGONE = 0;

        // 0x5 means the client changed or a full refresh is due; with a null client both strings
        // stay null and the texts are cleared below.
        if ((dirtyFlags & 0x5L) != 0) {

                if (client != null) {
                    // read client.description
                    clientDescription = client.getDescription();
                    // read client.code
                    clientCode = client.getCode();
                }
        }
        // 0x6 means the result changed or a full refresh is due. For example, setResult alone
        // gives 0x2, which passes here and at the visibility step but fails the 0x5 and 0x4 tests.
        if ((dirtyFlags & 0x6L) != 0) {

                // read result.isHasPlanFact()
                resultIsHasPlanFact = SearchResultKt.isHasPlanFact(result);
                if((dirtyFlags & 0x6L) != 0) {
                    if(resultIsHasPlanFact) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read result.isHasPlanFact()? View.VISIBLE : View.GONE
                resultIsHasPlanFactViewVISIBLEViewGONE = ((resultIsHasPlanFact) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textClientCode, clientCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textClientDescription, clientDescription);
        }
        // 0x4 is set only by invalidateAll, so this runs on the first bind and again after any
        // later invalidateAll, but never after a plain setter call.
        if ((dirtyFlags & 0x4L) != 0) {
            // first bind only: hands the client-code-copied text to textClientCode
            java.lang.StringBuilder builder = new java.lang.StringBuilder("");
            ClipboardCopier.INSTANCE.copyToClipboard(this.textClientCode, R.string.toast_client_code_copied, builder, this.textClientCode);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both fact views share one visibility value, so they appear and disappear together.
            this.textFactValue.setVisibility(resultIsHasPlanFactViewVISIBLEViewGONE);
            this.textPlanFactLabel.setVisibility(resultIsHasPlanFactViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
