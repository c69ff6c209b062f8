package com.midalor.data.local

/**
 * All fields are var, so holders can change them in place.
 */
data class TeacherEntity(
    var id:Int,
    var firstName:String,
    var lastName:String,
    var referralCode:String,
    var isAvailable:Boolean,
    var status:String
)
