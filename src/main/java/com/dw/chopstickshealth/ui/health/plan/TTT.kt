/*
 * Holds display state for data binding. Setting nickname or resId stores the value and notifies
 * observers with a fixed property id. name, paLeft and isVip are plain properties whose setters
 * send no notification.
 */
package com.dw.chopstickshealth.ui.health.plan

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.dw.chopstickshealth.R

class TTT : BaseObservable() {


    @Bindable
    var nickname: String?=null
        set(value) {
            field=value
            // 3 是 nickname 的 BR id
            notifyPropertyChanged(3)
        }

    @Bindable
    var resId: Int =R.mipmap.ic_launcher
        set(value) {
            field=value
            // 6 是 resId 的 BR id
            notifyPropertyChanged(6)
        }

    var name:String? = null

    var paLeft:Int=100

    @Bindable
    var isVip=true
}
