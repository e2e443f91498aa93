/*
 * One click listener class shared by several screens, where classId picks both the expected target
 * type and the action. Id 0 fires a UserSearchView close callback, 1 starts voice search for a
 * SimpleSearchView, 2 sends back to a CommercialOfferActivity, and any other id dismisses a
 * PromotionListDialog. The target must match the type for its id, or the cast throws
 * ClassCastException.
 */
package com.syvivex.b2b.ui.view

import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import com.ferfalk.simplesearchview.SimpleSearchView
import com.ferfalk.simplesearchview.utils.ContextUtils
import com.syvivex.b2b.ui.activity.CommercialOfferActivity
import com.syvivex.b2b.ui.dialog.PromotionListDialog

class UserSearchViewLambda0(private val target: Any, private val classId: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (classId) {
            0 -> {
                val view = target as UserSearchView
                view.onCloseClickCallback?.invoke()
            }
            1 -> {
                val view = target as SimpleSearchView
                val activity = ContextUtils.scanForActivity(view.context)
                // If no activity is found in the view's context chain, the click does nothing.
                activity?.let {
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    val prompt = view.voiceSearchPrompt
                    // The prompt extra is added only for a non-empty prompt.
                    if (prompt != null && prompt.isNotEmpty()) {
                        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, view.voiceSearchPrompt)
                    }
                    intent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH
                    )
                    // Asks the recognizer for a single best result.
                    intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
                    // The result comes back to the activity's onActivityResult under this request
                    // code.
                    activity.startActivityForResult(intent, 735)
                }
            }
            2 -> {
                val activity = target as CommercialOfferActivity
                activity.onBackPressed()
            }
            else -> {
                val dialog = target as PromotionListDialog
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
