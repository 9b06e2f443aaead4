/*
 * Lets the user browse a pool of face items one day at a time, select some of them, and pass the
 * selection to a person-registration screen. The view model holds state and one-off events as
 * LiveData; the activity observes them, opens dialogs or other activities, and writes the user's
 * choices back into that LiveData. Call order matters: initDataBinding must run before
 * initViewModel, because the observers look up views that setContentView creates, and
 * viewModel.initialize runs only after every observer is registered. Date pages are rebuilt when
 * dateRange changes and are reattached and positioned when selectedDate changes.
 */
package com.milevo.toastcambiz.activity.ai.face.person.pool

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.viewpager.widget.ViewPager
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.ViewIds
import com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraActivity
import com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.AiFacePoolPagerAdapter
import com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterActivity
import com.milevo.toastcambiz.databinding.ActivityAiFacePoolBinding
import com.milevo.toastcamui.display.DensityCache
import com.milevo.toastcamui.util.MessageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar

class AiFacePoolActivity : AppCompatActivity(){
    private val viewModel: AiFacePoolViewModel by viewModels()

    /**
     * The cast has no null fallback, so the intent must carry EXTRA_MODE. createIntent always puts
     * it there.
     */
    private val mode: Mode by lazy {
        intent.getSerializableExtra(EXTRA_MODE) as Mode
    }

    private val userId: String? by lazy {
        intent.getStringExtra(EXTRA_USER_ID)
    }

    /**
     * This is the moment of construction minus 30 days (2,592,000,000 ms), fixed once per activity
     * instance. It is used as the date picker's minimum and is passed to viewModel.initialize.
     */
    private val minTimestamp = System.currentTimeMillis() - 1000L * 60 * 60 * 24 * 30

    /**
     * The adapter's item ids are day-start timestamps, one page per day.
     */
    private val pagerAdapter = AiFacePoolPagerAdapter(supportFragmentManager)
    /**
     * Makes sure only one data observer is ever registered on the recycler's adapter.
     */
    private var observerRegistered = false

    private val pageChangeListener = object : ViewPager.OnPageChangeListener{
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageScrollStateChanged(state: Int) {

        }

        // A swipe writes the new page's day timestamp into viewModel.timestamp. The selectedDate
        // observer detaches this listener during its own jumps, so those jumps do not write back.
        override fun onPageSelected(currentPosition: Int) {
            viewModel.timestamp.setValue(pagerAdapter.getIdAt(currentPosition))
        }
    }

    /**
     * Holds the pending layout-switch coroutine, so a later call to setSelectedMode can cancel an
     * earlier one that has not run yet.
     */
    private var selectedModeJob: Job? = null

    enum class Mode{
        ADD, VIEW
    }

    companion object{
        fun createIntent(context: Context, mode: Mode, userId: String?): Intent {
            return Intent(context, AiFacePoolActivity::class.java).apply {
                putExtra(EXTRA_MODE, mode)
                putExtra(EXTRA_USER_ID, userId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        initViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        when(requestCode){
            REQUEST_PICK_CAMERA ->{
                if(resultCode == RESULT_OK){
                    // A successful pick with no camera extra clears the current camera. A
                    // cancelled pick leaves it unchanged.
                    if(data != null && data.hasExtra(EXTRA_CURRENT_CAMERA)){
                        viewModel.cameraItem.setValue(data.getParcelableExtra(EXTRA_CURRENT_CAMERA))
                    }else{
                        viewModel.cameraItem.setValue(null)
                    }
                }
            }
            // When registration succeeds, RESULT_OK is passed on to this screen's caller and the
            // pool screen closes. Any other result leaves it open.
            REQUEST_CREATE_USER ->{
                if(resultCode == RESULT_OK){
                    setResult(RESULT_OK)
                    finish()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * While a selection is active, Back clears it instead of leaving the screen.
     */
    override fun onBackPressed() {
        if(viewModel.selectable.value == true){
            viewModel.clearSelection()
        }else{
            super.onBackPressed()
        }
    }

    /**
     * This runs on every selectedItems change. It registers the observer only once, and only after
     * the recycler has an adapter; if the adapter is still null, the next change tries again. Each
     * insert scrolls the list to the first inserted position.
     */
    private fun observeInsertScroll(){
        findViewById<RecyclerView>(ViewIds.recyclerView).adapter?.let {
            if (!observerRegistered){
                observerRegistered = true
                it.registerAdapterDataObserver(object :
                    RecyclerView.AdapterDataObserver(){
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        findViewById<RecyclerView>(ViewIds.recyclerView).scrollToPosition(positionStart)
                    }
                })
            }
        }
    }

    /**
     * The 100 ms delay, together with cancelling the previous job, means only the last of several
     * quick toggles animates.
     */
    private fun setSelectedMode(isSelected: Boolean){
        selectedModeJob?.cancel()
        selectedModeJob = lifecycleScope.launch(Dispatchers.Main) {
            delay(100)
            if(isSelected){
                // In selection mode the list and the enter bar fade in and the date bar fades out.
                // Visibility is switched in the start action so the views are shown before their
                // alpha rises.
                findViewById<RecyclerView>(ViewIds.recyclerView).animate().alpha(1.0f).withLayer()
                findViewById<LinearLayout>(ViewIds.ly_date).animate().alpha(0.0f).withLayer()
                findViewById<FrameLayout>(ViewIds.ly_enter).animate().alpha(1.0f)
                    .withStartAction(){
                        findViewById<RecyclerView>(ViewIds.recyclerView).visibility = View.VISIBLE
                        findViewById<LinearLayout>(ViewIds.ly_date).visibility = View.GONE
                        findViewById<FrameLayout>(ViewIds.ly_enter).visibility = View.VISIBLE
                        val mainContentLayout = findViewById<ConstraintLayout>(ViewIds.ly_content)
                        ConstraintSet().apply {
                            clone(mainContentLayout)
                            // Selection shows a 72dp top margin at the start, then a 52dp bottom
                            // margin when the fade ends.
                            setMargin(R.id.viewPager,ConstraintSet.TOP, DensityCache.dpToPx(72f, mainContentLayout.resources).toInt())
                            TransitionManager.beginDelayedTransition(mainContentLayout, ChangeBounds())
                            applyTo(findViewById<ConstraintLayout>(ViewIds.ly_content))
                        }
                    }
                    .withEndAction(){
                        val mainContentLayout = findViewById<ConstraintLayout>(ViewIds.ly_content)
                        ConstraintSet().apply {
                            clone(mainContentLayout)
                            setMargin(R.id.viewPager,ConstraintSet.BOTTOM, DensityCache.dpToPx(52f, mainContentLayout.resources).toInt())
                            TransitionManager.beginDelayedTransition(mainContentLayout)
                            applyTo(findViewById<ConstraintLayout>(ViewIds.ly_content))
                        }
                    }
                    .withLayer()
            }else{
                // This reverses the switch: the pager margins go back to 48dp top and 0 bottom
                // when the fade starts. The list becomes INVISIBLE, keeping its layout space, and
                // the enter bar becomes GONE only after the fade ends.
                findViewById<RecyclerView>(ViewIds.recyclerView).animate().alpha(0.0f).withLayer()
                findViewById<LinearLayout>(ViewIds.ly_date).animate().alpha(1.0f).withLayer()
                findViewById<FrameLayout>(ViewIds.ly_enter).animate().alpha(0.0f)
                    .withStartAction(){
                        findViewById<LinearLayout>(ViewIds.ly_date).visibility = View.VISIBLE
                        val mainContentLayout = findViewById<ConstraintLayout>(ViewIds.ly_content)
                        ConstraintSet().apply {
                            clone(mainContentLayout)
                            setMargin(R.id.viewPager,ConstraintSet.TOP, DensityCache.dpToPx(48f, mainContentLayout.resources).toInt())
                            setMargin(R.id.viewPager,ConstraintSet.BOTTOM, 0)
                            TransitionManager.beginDelayedTransition(mainContentLayout, ChangeBounds())
                            applyTo(findViewById<ConstraintLayout>(ViewIds.ly_content))
                        }
                    }
                    .withEndAction(){
                        findViewById<RecyclerView>(ViewIds.recyclerView).visibility = View.INVISIBLE
                        findViewById<FrameLayout>(ViewIds.ly_enter).visibility = View.GONE
                    }
                    .withLayer()
            }
        }
    }

    /**
     * The chosen sheet item is mapped back to a registration mode by comparing its label with the
     * same string resources. An unmatched or null item launches nothing, but enable(true) is still
     * called.
     */
    private fun showCreateTypeAlert() {
        val listItems = arrayOf(
            MessageHelper.BottomSheetItem(null, getString(R.string.ai_face_person_create_old)),
            MessageHelper.BottomSheetItem(null, getString(R.string.ai_face_person_create_new))
        )

        MessageHelper.showBottomSheetDialog(
            this,
            listItems.toList()
        ) { item, enable ->
            val createMode = when (item?.label) {
                getString(R.string.ai_face_person_create_new) -> AiFacePersonRegisterActivity.Mode.ADD
                // The "old" option opens registration in EDIT mode and the "new" option in ADD
                // mode. Both pass the selected items from AiFacePoolRepository.
                getString(R.string.ai_face_person_create_old) -> AiFacePersonRegisterActivity.Mode.EDIT
                else -> null
            }
            createMode?.let {
                startActivityForResult(
                    AiFacePersonRegisterActivity.createIntent(
                        this,
                        createMode,
                        userId,
                        AiFacePoolRepository.selectedItems
                    ),
                    REQUEST_CREATE_USER
                )
            }
            enable(true)
        }
    }

    /**
     * The calendar starts at the given timestamp, so a picked date keeps that timestamp's time of
     * day. For example, 14:30 on the old day becomes 14:30 on the picked day.
     */
    private fun showDatePicker(timestamp: Long){
        val calendar = GregorianCalendar.getInstance().apply {
            timeInMillis = timestamp
        }

        val dialog = DatePickerDialog(
            this, { _: DatePicker, year: Int, month: Int, day: Int ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                // Setting selectedDate as well makes its observer move the pager to the picked
                // day.
                viewModel.timestamp.setValue(calendar.timeInMillis)
                viewModel.selectedDate.setValue(calendar.timeInMillis)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DATE)
        )

        // The bounds are applied when the picker attaches, so the maximum is "now" at the moment
        // the dialog appears. The minimum is the 30-day limit.
        dialog.datePicker.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                dialog.datePicker.maxDate = System.currentTimeMillis()
                dialog.datePicker.minDate = minTimestamp
            }

            override fun onViewDetachedFromWindow(v: View) {
                // ignore
            }
        })

        dialog.show()
    }

    /**
     * The pair maps first to poll1 and second to poll2. A click sets the clicked item to the
     * opposite of its value in initialFilter and leaves the other item as it is; any item that is
     * not poll1 is treated as poll2. The callback then receives both check states.
     */
    private fun showFilterMenu(
        view: View,
        initialFilter: Pair<Boolean, Boolean>,
        callback: (Pair<Boolean, Boolean>) -> Unit
    ) {
        val popup = PopupMenu(this, view)
        popup.inflate(R.menu.ai_poll)
        popup.menu.findItem(R.id.poll1).isChecked = initialFilter.first
        popup.menu.findItem(R.id.poll2).isChecked = initialFilter.second
        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                if(item.itemId == R.id.poll1){
                    popup.menu.findItem(R.id.poll1).isChecked = !initialFilter.first
                }else{
                    popup.menu.findItem(R.id.poll2).isChecked = !initialFilter.second
                }
                callback.invoke(Pair(popup.menu.findItem(R.id.poll1).isChecked, popup.menu.findItem(R.id.poll2).isChecked))
                return true
            }
        })
        popup.show()
    }

    private fun initDataBinding() {
        DataBindingUtil.setContentView<ActivityAiFacePoolBinding>(
            this,
            R.layout.activity_ai_face_pool
        ).apply {
            viewModel = this@AiFacePoolActivity.viewModel
            lifecycleOwner = this@AiFacePoolActivity

            // This ties the view model to the activity's lifecycle as an observer, in addition to
            // binding it to the layout.
            lifecycleOwner!!.lifecycle.addObserver(this@AiFacePoolActivity.viewModel)
        }
    }

    private fun initViewModel() {
        viewModel.calendarEvent.observe(this, {
            // The non-null assertion requires viewModel.timestamp to be set before any
            // calendarEvent is emitted.
            it?.let { showDatePicker(viewModel.timestamp.value!!) }
        })

        viewModel.viewEvent.observe(this, {
            it?.also {anchor ->
                viewModel.toggleState.value.apply {
                    // If no filter state is stored yet, the menu opens with both options checked.
                    showFilterMenu(anchor, this?:Pair(true, true)) {filterState ->
                        viewModel.toggleState.setValue(filterState)
                    }
                }
            }
        })

        viewModel.pickEvent.observe(this, {
            it?.let {
                startActivityForResult(
                    AiFacePoolCameraActivity.createIntent(this, userId, viewModel.cameraItem.value),
                    REQUEST_PICK_CAMERA
                )
            }
        })

        // Integer division counts whole days, and the inclusive loop adds one more page. For
        // example, if last is first plus 2 days and 5 hours, the count is 2 and the pages are
        // first, first + 1 day and first + 2 days.
        viewModel.dateRange.observe(this, {
            it?.also {range->
                // one page per day in the range
                val datePageCount = (range.last - range.first) / DateUtils.DAY_IN_MILLIS
                // The listener and the adapter are detached before the ids change. The
                // selectedDate observer reattaches both.
                findViewById<ViewPager>(ViewIds.viewPager).removeOnPageChangeListener(pageChangeListener)
                findViewById<ViewPager>(ViewIds.viewPager).adapter = null
                pagerAdapter.setItemIds(ArrayList<Long>().apply{
                    (0L..datePageCount).forEach{add(range.first + it * DateUtils.DAY_IN_MILLIS)}
                })
            }
        })

        // This reattaches the adapter if a new date range cleared it, then scrolls smoothly to the
        // page for the date. The listener is added back only after setCurrentItem, so this jump is
        // not reported through onPageSelected.
        viewModel.selectedDate.observe(this, {
            it?.also {current->
                findViewById<ViewPager>(ViewIds.viewPager).removeOnPageChangeListener(pageChangeListener)
                if(findViewById<ViewPager>(ViewIds.viewPager).adapter == null){
                    findViewById<ViewPager>(ViewIds.viewPager).adapter = pagerAdapter
                }
                findViewById<ViewPager>(ViewIds.viewPager).setCurrentItem(pagerAdapter.findPosition(current), true)
                findViewById<ViewPager>(ViewIds.viewPager).addOnPageChangeListener(pageChangeListener)
            }
        })

        viewModel.selectedItems.observe(this, {
            observeInsertScroll()
            // A non-empty selection switches to the list layout; a null or empty one switches back
            // to the date pages.
            setSelectedMode(!it.isNullOrEmpty())
        })

        viewModel.doneEvent.observe(this, {
            it?.let { showCreateTypeAlert() }
        })

        // Called last so the first values it emits reach observers that are already registered.
        // ADD mode is passed as a boolean.
        viewModel.initialize(userId, mode == Mode.ADD, minTimestamp)
    }
}

/**
 * These request codes tell the two results apart in onActivityResult.
 */
const val REQUEST_PICK_CAMERA = 1024
const val REQUEST_CREATE_USER = 105

/**
 * EXTRA_MODE carries the Mode enum as a Serializable, which is why it is read back with
 * getSerializableExtra.
 */
const val EXTRA_MODE = "extraMode"
const val EXTRA_USER_ID = "extraUserId"

/**
 * This extra holds a Parcelable camera item when the camera picker returns a result.
 */
const val EXTRA_CURRENT_CAMERA = "extraCurrentCamera"
