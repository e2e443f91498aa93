/*
 * Backs the plan/fact screen: on creation it deletes old "fact today" rows, then turns the stored
 * "yyyy-MM" plan dates into a sorted map of date to capitalized month name and posts it to
 * dateRanges. update() fetches plan/fact through the repository, rebuilds that map, stores the
 * update time in both planFactUpdate and state, picks the selected range and reports the outcome
 * on updateLiveData. isNeedUpdateCatalog answers through a new LiveData each call. Database work
 * runs in io blocks, so results go out with postValue and arrive after the call returns.
 */
package com.syvivex.b2b.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.PlanFactUpdate
import com.syvivex.b2b.data.preference.Settings
import com.syvivex.b2b.data.repository.PlanFactRepository
import com.syvivex.b2b.prices.getTodayPosition
import com.syvivex.b2b.prices.getLastValidTimestamp
import com.syvivex.b2b.ui.viewstate.PlanFactViewState
import com.syvivex.b2b.util.io
import com.syvivex.b2b.util.settings.Language
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale

class PlanFactViewModel(
    currentClient: CurrentClient,
    val settings: Settings,
    val planFactUpdate: PlanFactUpdate,
    private val planFactRepository: PlanFactRepository
) : BaseViewModel() {

    val state = PlanFactViewState()

    val updateLiveData = MutableLiveData<Boolean>()
    val refreshLiveData = MutableLiveData<Boolean>()
    val onDateRangeChangeLiveData = MutableLiveData<Boolean>()

    val dateRanges: MutableLiveData<Map<String, String>>

    init {
        addSaveStateHandler(state)
        // A stored lastUpdate of 0 means no update yet and becomes null.
        state.lastUpdateDate.set(planFactUpdate.lastUpdate.takeIf { it != 0L })

        val dateHashMap = MutableLiveData<Map<String, String>>()

        // dateHashMap exists before this block runs and becomes dateRanges below, so observers of
        // dateRanges receive the posted map.
        io {
            planFactRepository.planFactDao.clearOldFactToday(getLastValidTimestamp())
            val resultMap = LinkedHashMap<String, String>()
            // DEFAULT falls back to RUSSIAN so getDisplayName gets a concrete locale.
            val language = planFactRepository.settings.language.takeIf { it != Language.DEFAULT } ?: Language.RUSSIAN
            val datesArray = planFactRepository.planFactDao.selectPlanDates()
            val calendar = Calendar.getInstance()
            // Sorting "yyyy-MM" strings as text also sorts them by date, and the LinkedHashMap
            // keeps that order; "2024-03" comes before "2024-11" and becomes "March" when the
            // language's locale is English.
            datesArray?.sortedBy { it }?.forEach { date ->
                val parsedDate = try {
                    // A date that fails to parse is logged and skipped; return@forEach moves on to
                    // the next date.
                    SimpleDateFormat("yyyy-MM", Locale.ENGLISH).parse(date)
                } catch (e: Exception) {
                    Timber.e("$date" + "Has wrong plan fact date -- ")
                    return@forEach
                }
                // One Calendar is reused, and setTime replaces its value for each date.
                val formatted = calendar.apply { setTime(parsedDate) }
                    .getDisplayName(
                        Calendar.MONTH,
                        Calendar.LONG,
                        language.locale
                    )
                when {
                    formatted == null -> Timber.e("$date" + "Has wrong plan fact date -- ")
                    else -> {
                        // Capitalizes with the default locale, not the chosen language's locale.
                        val capitalized = formatted.capitalize(Locale.getDefault())
                        resultMap[date] = capitalized
                    }
                }
            }
            dateHashMap.postValue(resultMap)
        }

        dateRanges = dateHashMap
    }

    fun isNeedUpdateCatalog(): MutableLiveData<Boolean> {
        val needUpdate = MutableLiveData<Boolean>()
        io {
            // The catalog needs an update only when no functional attributes are stored (count 0
            // gives true).
            val isNeedUpdate = planFactRepository.planFactDao.getFunctionalAttributesCount() == 0
            needUpdate.postValue(isNeedUpdate)
        }
        // Returned before the query runs; the value arrives later.
        return needUpdate
    }

    /**
     * The status line's refresh button: fetches the plan/fact again. Its one caller passes false;
     * nothing tells what true would change, so the flag changes nothing.
     */
    fun makeRefresh(@Suppress("UNUSED_PARAMETER") flag: Boolean) = update()

    fun update() {
        // Both branches below clear this flag.
        state.isLoading.set(true)
        io {
            planFactRepository.getPlanFact() { wish ->
                if (wish.ok) {
                    // A successful result must carry a value
                    wish.successValue!!
                    // Taken once, so the preference and the state hold the same time.
                    val updateTimestamp = System.currentTimeMillis()
                    val resultMap = LinkedHashMap<String, String>()
                    val language = planFactRepository.settings.language.takeIf { it != Language.DEFAULT } ?: Language.RUSSIAN
                    val datesArray = planFactRepository.planFactDao.selectPlanDates()
                    val calendar = Calendar.getInstance()
                    datesArray?.sortedBy { it }?.forEach { date ->
                        val parsedDate = try {
                            SimpleDateFormat("yyyy-MM", Locale.ENGLISH).parse(date)
                        } catch (e: Exception) {
                            Timber.e("$date" + "Has wrong plan fact date -- ")
                            return@forEach
                        }
                        val formatted = calendar.apply { setTime(parsedDate) }
                            .getDisplayName(
                                Calendar.MONTH,
                                Calendar.LONG,
                                language.locale
                            )
                        when {
                            formatted == null -> Timber.e("$date" + "Has wrong plan fact date -- ")
                            else -> {
                                val capitalized = formatted.capitalize(Locale.getDefault())
                                resultMap[date] = capitalized
                            }
                        }
                    }
                    // The time is saved before dateRanges and the selection are posted.
                    planFactUpdate.setValue(updateTimestamp)
                    state.lastUpdateDate.set(updateTimestamp)
                    dateRanges.postValue(resultMap)
                    // The index comes from getTodayPosition over the map just built.
                    state.selectedDateRange.set(resultMap.getTodayPosition())
                    state.isLoading.set(false)
                    updateLiveData.postValue(true)
                }
                if (!wish.ok) {
                    // A failed result is expected to carry an exception; the error is posted and
                    // observers get false.
                    postError(wish.exceptionValue!!)
                    state.isLoading.set(false)
                    updateLiveData.postValue(false)
                }
            }
        }
    }
}
