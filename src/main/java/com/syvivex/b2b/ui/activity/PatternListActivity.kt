/*
 * Shows the current client's cart patterns as a swipeable list, loaded from the repository's DAO
 * with soft-deleted rows dropped and the newest first. A swipe opens a yes/no dialog. Yes removes
 * the pattern through the repository and updates the empty flag. No reloads the list so the swiped
 * row comes back. Tapping a row opens PatternItemsActivity for a result, and an OK result from it
 * is passed up and closes this screen, while a menu action syncs all patterns behind a progress
 * dialog and reports the outcome.
 */
package com.syvivex.b2b.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.ObservableBoolean
import com.syvivex.b2b.extensions.attach
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.adapter.PatternsAdapter
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.util.settings.Language
import com.syvivex.b2b.util.settings.SwipeDirection
import com.syvivex.b2b.viewmodel.PatternsViewModel
import ua.com.evnotia.databinding.ActivityPatternListBinding
import ua.com.evnotia.demo.R

class PatternListActivity : BaseActivity() {

    lateinit var binding: ActivityPatternListBinding
    lateinit var viewModel: PatternsViewModel

    lateinit var adapter: PatternsAdapter

    /**
     * Set once in onCreate from stored settings and passed to attach to choose which swipe
     * directions trigger deletion.
     */
    lateinit var swipeDirection: SwipeDirection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModelOf(PatternsViewModel::class.java)
        binding =
            (bindContentView(R.layout.activity_pattern_list) as ActivityPatternListBinding).apply {
                // A fresh ObservableBoolean is set before any load so the later safe-call sets
                // reach it; it stays false until a load finds rows.
                hasItems = ObservableBoolean()
            }
        setSupportActionBar(binding.toolbar)
        setTitle(R.string.title_patterns)

        // All settings are read, only the delete direction is used here
        val settings = getSharedPreferences("settings.pref", Context.MODE_PRIVATE)

        var language = Language.DEFAULT
        // A stored value below zero, including the -1 default for a missing key, keeps DEFAULT; a
        // value of zero or more is an index into the enum constants, so 1 picks the second one.
        settings.getInt("language", -1).apply {
            if (this >= 0) {
                language = Language.values()[this]
            }
        }

        var direction = SwipeDirection.BOTH
        // Same index rule; with no stored delete_direction, swiping either way deletes.
        settings.getInt("delete_direction", -1).apply {
            if (this >= 0) {
                direction = SwipeDirection.values()[this]
            }
        }
        settings.getBoolean("is_dark_mode", false)

        swipeDirection = direction

        adapter = PatternsAdapter().apply {
            // The tapped id travels in the KEY_PATTERN_ID extra, and request code 0 is the one
            // onActivityResult checks.
            onClickListener = { patternId ->
                val intent = Intent(this@PatternListActivity, PatternItemsActivity::class.java)
                intent.putExtra("KEY_PATTERN_ID", patternId)
                this@PatternListActivity.startActivityForResult(intent, 0)
            }
        }

        val recyclerView = binding.recyclerView
        // The trailing lambda gets the pattern whose row was swiped and asks for confirmation
        // before anything is removed.
        adapter.attach(recyclerView, R.layout.item_pattern, swipeDirection) { pattern ->
            Dialogs.simpleDialog(
                this,
                R.string.dialog_some_image_load_fail_title,
                messageText = getString(R.string.dialog_delete_pattern_message, pattern.name),
                positiveText = android.R.string.yes,
                negativeText = android.R.string.no, positiveCallback = {
                    viewModel.patternsRepository.removeCartPattern(pattern.id)
                    binding.hasItems?.set(adapter.dataSet.isNotEmpty())
                }, negativeCallback = {
                    // Swipe was cancelled: reload the list to restore the item
                    val patternsRepository = viewModel.patternsRepository
                    val clientRef = patternsRepository.currentClient.availableClientRef
                    patternsRepository.patternsDao.getCartPatterns(clientRef ?: "")
                        .singleObserve(this) { patterns ->
                            adapter.dataSet = patterns
                                .filter { it.deletedAt == null }
                                .sortedByDescending { it.updatedAt }
                            // Uses the same filter and sort as the initial load, so the restored
                            // list matches what was shown before the swipe.
                            binding.hasItems?.set(adapter.dataSet.isNotEmpty())
                        }
                }, cancelable = true
            ).show()
        }

        val patternsRepository = viewModel.patternsRepository
        val clientRef = patternsRepository.currentClient.availableClientRef
        // A null availableClientRef is replaced by an empty string. Rows with deletedAt set are
        // dropped and the rest are ordered by updatedAt, latest first.
        patternsRepository.patternsDao.getCartPatterns(clientRef ?: "")
            .singleObserve(this) { patterns ->
                adapter.dataSet = patterns
                    .filter { it.deletedAt == null }
                    .sortedByDescending { it.updatedAt }
                // hasItems follows the adapter's data, so an empty cart turns it false.
                binding.hasItems?.set(adapter.dataSet.isNotEmpty())
            }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_pattern_list, menu)
        // Returning true lets the inflated menu be displayed.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_sync_pattern -> {
                // The progress dialog stays up until the sync result arrives and is hidden before
                // the result dialog appears.
                showProgressDialog()
                viewModel.syncAllPatterns().singleObserve(this) { success ->
                    hideProgressDialog()
                    // Only the message differs between the two dialogs; neither can be dismissed
                    // without pressing OK.
                    val dialog = if (success) {
                        Dialogs.simpleDialog(
                            this,
                            R.string.dialog_sync_patterns_title,
                            messageText = getString(R.string.dialog_sync_patterns_message_done),
                            positiveText = android.R.string.ok,
                            cancelable = false
                        )
                    } else {
                        Dialogs.simpleDialog(
                            this,
                            R.string.dialog_sync_patterns_title,
                            messageText = getString(R.string.dialog_sync_patterns_message_error),
                            positiveText = android.R.string.ok,
                            cancelable = false
                        )
                    }
                    dialog.show()
                }
            }
            android.R.id.home -> finish()
        }
        // Reports every item as handled, including ids matched by neither branch.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 0 passes RESULT_OK to this screen's caller and closes it;
        // any other result leaves the list open.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation finishes the activity, the same as the home menu item.
        finish()
        return true
    }

    override fun onScreenOpened() {
        sendScreen(this)
    }
}
