// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart), which no registry here
// serves. Written from the app's callers (StatisticsDetailFragment and the generated
// FragmentDetailStatisticsBinding), not from the library's source: only the members they call.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.ArrayList;
import java.util.List;

/** The data sets a BarChart draws, with the size and formatter of the value labels. */
public class BarData {

    private final List<IBarDataSet> mDataSets;
    private float mValueTextSize = 9f;
    private ValueFormatter mValueFormatter;

    public BarData(List<IBarDataSet> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public List<IBarDataSet> getDataSets() {
        return mDataSets;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    /** The formatter of the value labels; a plain number formatter when none was set. */
    public ValueFormatter getValueFormatter() {
        if (mValueFormatter == null) mValueFormatter = new ValueFormatter() { };
        return mValueFormatter;
    }
}
