/*
 * Maps teacher-search actions to the lowercase strings held in type.
 */
package com.midalor.data.local.chat

enum class FindTeacher (val type: String) {
  Cancel ("cancel"),
  Search ("search"),
  Acknowledge ("acknowledge"),
  Info ("info"),
}
