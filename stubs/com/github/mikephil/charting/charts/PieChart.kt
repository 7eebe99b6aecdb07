// Stand-in for MPAndroidChart's PieChart (served only from JitPack, not reachable here): a plain
// View that layouts can inflate. It draws nothing.
package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View

class PieChart(context: Context, attrs: AttributeSet?) : View(context, attrs)
