/*
 * Shows the detail screen for one statistics group. The fragment reads a component list, a title
 * and a type from its arguments and fills a summary list with them. When the type is
 * "total_earning" it also shows a currency total, a weekly/monthly toggle with a period dropdown,
 * and a bar chart. Data arrives through the view model's keyModel LiveData: each emission replaces
 * keyValue and refreshes the price, chart, adapter values and dropdown. keyValue is shared state
 * that initView, getWeeklyArray and getMonthlyArray all read, so the dropdown always reflects the
 * latest emission.
 */
package com.midalor.teacher.ui.home.statistics

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.data.local.statistics.DatesEmit
import com.midalor.data.local.statistics.KeyValue
import com.midalor.data.local.statistics.StatisticsComponentModel
import com.midalor.data.local.statistics.TotalEarnRateModel
import com.midalor.ext.onClick
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentDetailStatisticsBinding
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.DateUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.NumberFormat
import java.util.Collections
import java.util.Currency

class StatisticsDetailFragment : BindingFragment<FragmentDetailStatisticsBinding>() {

    /**
     * Null when the "list" argument is absent or is not a List; initView relies on it to build the
     * summary rows.
     */
    private val listData: List<StatisticsComponentModel>? by lazy { arguments?.getSerializable("list") as? List<StatisticsComponentModel> }
    /**
     * Starts empty and is replaced on every keyModel emission, so anything read from it before the
     * first emission finds no entries.
     */
    var keyValue: ArrayList<KeyValue> = ArrayList()
    private val title: String? by lazy { arguments?.getSerializable("title") as String }
    /**
     * Only the value "total_earning" turns on the price, toggle and period setup in initView.
     */
    private val type: String by lazy { arguments?.getSerializable("type") as String }
    /**
     * weeklyMainArray and monthDate both hold the same "periods" list; the dropdown click reads
     * whichever one matches the selected toggle, by position.
     */
    var weeklyMainArray: ArrayList<DatesEmit>? = null
    var monthDate: ArrayList<DatesEmit>? = null

    private var rvComponentAdapter = StatisticsComponentAdapter()

    val statisticsViewModel: StatisticsViewModel by viewModel()

    var weeklyArray: ArrayList<String> = ArrayList()
    var monthName: ArrayList<String> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(binding)
        initializeObservers()
    }

    private fun initializeObservers() {
        statisticsViewModel.keyModel.observe(viewLifecycleOwner) {

            // Reset first so that a null or empty emission leaves keyValue empty, matching the
            // cleared adapter in the else branch.
            keyValue = ArrayList()
            if (it != null && it.isNotEmpty()) {
                keyValue = it

                // Uses the default locale's currency format, replaced by the session country's
                // currency code when one exists; for example 1234.567 in a US locale with USD
                // formats as "$1,234.57".
                val formatter = NumberFormat.getCurrencyInstance().apply {
                    maximumFractionDigits = 2
                    SessionManager.country?.currency?.code?.let { this.currency = Currency.getInstance(it) }
                }

                // An exception anywhere in this block, such as Collections.min on an empty chart
                // map, skips every later step, including the adapter update and dropdown rebuild.
                try {
                    it.find { it.key == "total_earning" }?.let {
                        it.value?.let {
                            binding?.tvPrice?.text = formatter.format(it)
                        }
                    }

                    it.find { it.key == "total_earning_chart" }?.let {
                        // An unchecked cast; a value that is not a Map gives null here, and the
                        // chart is then built from two empty lists.
                        val dataModel = (it.value as? Map<String, TotalEarnRateModel>)

                        // Keys and values come from the same map in its iteration order, so index
                        // i pairs a date with that date's earnings.
                        val chartDates = ArrayList(dataModel?.keys ?: emptySet())
                        val chartValues = ArrayList(dataModel?.values ?: emptyList())

                        getWeeklyChart(chartDates, chartValues)
                    }

                    rvComponentAdapter.setValueList(it)

                    // Rebuilds the period dropdown from the new "periods" entry for whichever tab
                    // is currently selected.
                    if (binding?.tvWeekly?.isSelected == true) {
                        headerWeeklyClick()
                    } else {
                        headerMonthClick()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    // Only the message reaches Crashlytics; an exception without a message logs an
                    // empty string.
                    FirebaseCrashlytics.getInstance().log(e.message ?: "")
                }
            } else {
                rvComponentAdapter.setValueList(ArrayList())
            }

        }
    }

    private fun initView(binding: FragmentDetailStatisticsBinding) {

        binding.toolbar.setNavigationOnClickListener {
            ActionManager.fire(Action.Back)
        }

        if (type == "total_earning") {
            binding.tvWeekly.isSelected = true
            binding.tvMonthly.isSelected = false

            binding.layoutPrice.visibility = View.VISIBLE
            keyValue?.let {
                it.find { it.key == "total_earning" }?.let {

                    it.currentPeriod?.let { binding.tvDate.setText(it) }

                    val formatter = NumberFormat.getCurrencyInstance().apply {
                        maximumFractionDigits = 2
                        SessionManager.country?.currency?.code?.let { this.currency = Currency.getInstance(it) }
                    }

                    it.value?.let {
                        binding.tvPrice.text = formatter.format(it)
                    }
                }

                val data = it.find { it.key == "total_earning_chart" }?.value
            }


            // A click on the tab that is already selected does nothing. Otherwise the dropdown is
            // rebuilt from the current keyValue first, and the text is cleared afterwards, so the
            // next emission after getPeriod fills in its first label.
            binding.tvWeekly.onClick {
                if (!binding.tvWeekly.isSelected) {
                    headerWeeklyClick()
                    binding.tvDate.text.clear()
                    statisticsViewModel.getPeriod("weekly")
                }
            }
            binding.tvMonthly.onClick {
                if (!binding.tvMonthly.isSelected) {
                    headerMonthClick()
                    binding.tvDate.text.clear()
                    statisticsViewModel.getPeriod("monthly")
                }
            }
        }

        // Positions line up with the label lists because each label is added in the same order as
        // its DatesEmit; when no item is found, changedDates receives empty strings.
        binding.tvDate.setOnItemClickListener { adapterView: AdapterView<*>?, view: View?, position: Int, l: Long ->
            var item: DatesEmit? = null

            if (binding.tvWeekly.isSelected) {
                item = weeklyMainArray?.get(position)
            } else {
                item = monthDate?.get(position)
            }

            // Posting null clears the summary values through the observer's empty branch until the
            // new range's data arrives.
            statisticsViewModel.keyModel.postValue(null)
            statisticsViewModel.changedDates(item?.starts ?: "", item?.ends ?: "")
        }

        binding.textViewTitle.text = title ?: ""
        binding.rvSummary.adapter = rvComponentAdapter
        binding.rvSummary.layoutManager = LinearLayoutManager(activity)

        // Keeps only components that have at least one item whose type is not "chart"; items must
        // be non-null or the !! throws.
        val list = listData?.filter { it.items!!.find { it.type != "chart" } != null }
        rvComponentAdapter.setList(list as ArrayList<StatisticsComponentModel>)
        rvComponentAdapter.setValueList(keyValue)

    }

    /**
     * Both lists are recreated before getWeeklyArray runs, because it appends; without the reset,
     * labels would repeat on every emission.
     */
    fun headerWeeklyClick() {
        weeklyArray = ArrayList()
        weeklyMainArray = ArrayList()

        getWeeklyArray()


        binding.tvWeekly.isSelected = true
        binding.tvWeekly.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.ff_din_round_pro_bold))

        binding.tvMonthly.typeface = (ResourcesCompat.getFont(requireContext(), R.font.ff_din_round_pro_regular))
        binding.tvMonthly.isSelected = false
    }

    fun headerMonthClick() {
        monthName = ArrayList()
        monthDate = ArrayList()

        getMonthlyArray()

        binding.tvMonthly.isSelected = true
        binding.tvWeekly.isSelected = false


        binding.tvWeekly.setTypeface(
            ResourcesCompat.getFont(
                requireContext(), R.font.ff_din_round_pro_regular
            )
        )
        binding.tvMonthly.setTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.ff_din_round_pro_bold)
        )
    }

    /**
     * Each label shows the start as a day of the month only and the end as a day plus an
     * abbreviated month, both parsed from yyyy-MM-dd strings.
     */
    fun getWeeklyArray() {

        keyValue?.let {
            it.find { it.key == "periods" }?.let {
                it.value?.let {
                    // A cast, not a copy, so weeklyMainArray is the same list object that sits
                    // inside keyValue.
                    weeklyMainArray = it as ArrayList<DatesEmit>

                    weeklyMainArray?.forEach {
                        weeklyArray.add(DateUtils.toDefaultDateTimeString(DateUtils.getDate(it.starts ?: "", "yyyy-MM-dd"), "dd") + " - " + DateUtils.toDefaultDateTimeString(DateUtils.getDate(it.ends ?: "", "yyyy-MM-dd"), "dd MMM"))
                    }


                }
            }
        }

        if (weeklyArray != null) {
            val arrayAdapter = ArrayAdapter(requireContext(), R.layout.item_date, weeklyArray)
            binding.tvDate.setAdapter(arrayAdapter)

            // The first label is written only when the field is empty, so a period the user picked
            // stays displayed when the list is rebuilt.
            if (weeklyArray.isNotEmpty() && binding.tvDate.text.isNullOrEmpty())
                binding.tvDate.setText(weeklyArray.first(), false)
        }
    }

    fun getMonthlyArray() {

        keyValue?.let {
            it.find { it.key == "periods" }?.let {
                it.value?.let {
                    // Same source list as the weekly path; only the label format differs, adding
                    // the year to the end date.
                    monthDate = it as ArrayList<DatesEmit>

                    monthDate?.forEach {
                        monthName.add(DateUtils.toDefaultDateTimeString(DateUtils.getDate(it.starts ?: "", "yyyy-MM-dd"), "dd") + " - " + DateUtils.toDefaultDateTimeString(DateUtils.getDate(it.ends ?: "", "yyyy-MM-dd"), "dd MMM yyyy"))
                    }
                }
            }
        }

        // Unlike the weekly path, an empty label list leaves the previous adapter attached to the
        // dropdown.
        if (monthName.isNotEmpty()) {
            val arrayAdapter = ArrayAdapter(requireContext(), R.layout.item_date, monthName)
            binding.tvDate.setAdapter(arrayAdapter)

            if (binding.tvDate.text.isNullOrEmpty())
                binding.tvDate.setText(monthName.first(), false)
        }
    }


    /**
     * Draws one bar per date. Each bar's height is the sum of six earnings fields, with null
     * counted as 0; for example tasks 10.0, referral 2.5 and the rest null give a bar of 12.5.
     */
    fun getWeeklyChart(list: ArrayList<String>, totalEarningList: ArrayList<TotalEarnRateModel>) {
        binding.barChart.notifyDataSetChanged()
        binding.barChart.invalidate()


        // Each key is parsed as yyyy-MM-dd and reformatted as dd-MM-yy; IndexAxisValueFormatter
        // then shows sendt[i] under the bar at x = i.
        val sendt: List<String> = list.map {
            DateUtils.toDefaultDateTimeString(DateUtils.getDate(it, "yyyy-MM-dd"), "dd-MM-yy")
        }

        val count: List<Double> = totalEarningList.map {
            ((it.earnedAvailabilityBonus ?: 0.0)
                    + (it.earnedCampaignBonus ?: 0.0)
                    + (it.earnedCompleteBonus ?: 0.0)
                    + (it.earnedSatisfiedBonus ?: 0.0)
                    + (it.earnedReferral ?: 0.0)
                    + (it.earnedTasks ?: 0.0))
        }

        binding.barChart.setDrawGridBackground(false)
        binding.barChart.setDrawBarShadow(false)
        binding.barChart.setDrawBorders(false)
        binding.barChart.setPinchZoom(false)
        binding.barChart.setFitBars(false)
        binding.barChart.setDoubleTapToZoomEnabled(false)

        val description = Description()
        description.isEnabled = false
        binding.barChart.description = description
        val xAxisFormatter: ValueFormatter = IndexAxisValueFormatter(sendt)

        val xAxis = binding.barChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        // Granularity keeps x labels on whole indices so that each label sits under its bar.
        xAxis.isGranularityEnabled = true
        xAxis.valueFormatter = xAxisFormatter

        val leftAxis = binding.barChart.axisLeft
        leftAxis.setDrawAxisLine(false)
        // The left axis is hidden and the right axis is shown, but both get the same minimum so
        // the bars scale the same way.
        leftAxis.isEnabled = false

        // Collections.min throws on an empty list, so the chart map must have at least one entry.
        // With bars of 5, 8 and 12, both axes start at 0.
        leftAxis.axisMinimum = minOf(0f, Collections.min(count).toFloat())
        val rightAxis = binding.barChart.axisRight
        rightAxis.setDrawAxisLine(false)
        rightAxis.isEnabled = true
        rightAxis.axisMinimum = minOf(0f, Collections.min(count).toFloat())

        val NoOfEmp: ArrayList<BarEntry> = ArrayList()


        // Relies on list and count having equal sizes, which holds because both are built from the
        // same map.
        for (i in 0 until list.size)
            NoOfEmp.add(BarEntry(i.toFloat(), count[i].toFloat()))


        // An empty label leaves the legend entry without text.
        val barDataSet = BarDataSet(NoOfEmp, "")

        barDataSet.color = Color.parseColor("#01ccbc")


        val dataSets = java.util.ArrayList<IBarDataSet>()
        dataSets.add(barDataSet)

        val barDataSe: BarData = BarData(dataSets)
        barDataSe.setValueTextSize(10f)


        val legend = binding.barChart.getLegend()
        legend.setForm(Legend.LegendForm.LINE)
        legend.setTextSize(11f)
        legend.setFormSize(7f)
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.setDrawInside(false)

        binding.barChart.data = barDataSe
        // Values greater than zero use the default formatting; zero or a negative total is
        // labelled "0", so a bar of -3 shows "0".
        binding.barChart.data.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return if (value > 0) super.getFormattedValue(value) else "0"
            }
        })

        binding.barChart.isHorizontalScrollBarEnabled = true

    }
}
