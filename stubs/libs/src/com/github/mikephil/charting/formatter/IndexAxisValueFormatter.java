// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart), which no registry here
// serves. Written from the app's callers (StatisticsDetailFragment and the generated
// FragmentDetailStatisticsBinding), not from the library's source: only the members they call.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

/** Labels the x value i with the i-th given text; other values get no label. */
public class IndexAxisValueFormatter extends ValueFormatter {

    private final String[] mValues;

    public IndexAxisValueFormatter(Collection<String> values) {
        mValues = values == null ? new String[0] : values.toArray(new String[0]);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= mValues.length || index != (int) value) return "";
        return mValues[index];
    }
}
