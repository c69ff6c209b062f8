/*
 * Declares an empty class with no members or behavior.
 */
package com.midalor.teacher.ui.home.statistics

class StatisticsComponentAdapterKt {
}
