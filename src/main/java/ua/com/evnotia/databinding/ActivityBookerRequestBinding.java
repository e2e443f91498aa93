/*
 * Base binding for a layout with a next button, a comment input and two date TextViews, plus one
 * bindable ObservableField<String> named mText. A concrete subclass supplies the views and
 * implements setText.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityBookerRequestBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonNext;
    @NonNull
    public final TextInputEditText commentEditText;
    @NonNull
    public final TextView endDate;
    @NonNull
    public final TextView startDate;
    @Bindable
    public ObservableField<String> mText;
    
    public ActivityBookerRequestBinding(final Object o, final View view, final Button buttonNext, final TextInputEditText commentEditText, final TextView endDate, final TextView startDate) {
        // Reserves one observable local field slot, matching the single observable variable mText.
        super(o, view, 1);
        this.buttonNext = buttonNext;
        this.commentEditText = commentEditText;
        this.endDate = endDate;
        this.startDate = startDate;
    }
    
    public abstract void setText(@Nullable final ObservableField<String> p0);
    /**
     * Returns the field directly, so it shows whatever setText last stored.
     */
    @Nullable public ObservableField<String> getText() { return mText; }
}
