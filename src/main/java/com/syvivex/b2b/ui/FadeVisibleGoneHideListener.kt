/*
 * When an animation ends, sets the TextInputLayout back to full alpha and then GONE, so it is
 * opaque if it is later shown without a fade.
 */
package com.syvivex.b2b.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import com.google.android.material.textfield.TextInputLayout

class FadeVisibleGoneHideListener(textInputLayout: TextInputLayout) : AnimatorListenerAdapter() {
    private val view: View = textInputLayout
    override fun onAnimationEnd(animation: Animator) {
        view.alpha = 1f
        view.visibility = View.GONE
    }
}
