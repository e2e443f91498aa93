/*
 * Restores full alpha on the wrapped TextInputLayout when an animation ends and leaves its
 * visibility as the animation left it.
 */
package com.syvivex.b2b.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import com.google.android.material.textfield.TextInputLayout

class FadeVisibleGoneAlphaListener(textInputLayout: TextInputLayout) : AnimatorListenerAdapter() {
    private val view: View = textInputLayout
    override fun onAnimationEnd(animation: Animator) {
        view.alpha = 1f
    }
}
