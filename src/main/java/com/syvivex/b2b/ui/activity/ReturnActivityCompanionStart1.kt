package com.syvivex.b2b.ui.activity

import android.content.Intent

// Empty intent setup used when launching the return screen
private val start: Intent.() -> Unit = {}
