package ua.com.evnotia.databinding

import android.widget.TextView

import androidx.annotation.StringRes

import com.syvivex.b2b.ui.copyToClipboard

object ClipboardCopier
 {
     // Appends the given string resource to the builder and passes the result to copyToClipboard for the target view.
     fun copyToClipboard(view: TextView, @StringRes messageRes: Int, builder: StringBuilder, target: TextView) {
         // Appending changes the caller's builder, so reusing one builder across calls would
         // repeat earlier text.
         builder.append(view.resources.getString(messageRes))
         target.copyToClipboard(builder.toString())
     }
}
