/*
 * Shows CustomRemind rows through a data-binding item layout inside a BaseQuickAdapter.
 * getItemView inflates each row with DataBindingUtil and stores the binding in the root view's
 * tag, and CustomRemindViewHolder.getBinding reads it back from that tag. convert then sets the
 * row's item, a row number, the shared presenter and a title chosen by type.
 */
package com.dw.chopstickshealth.ui.health.plan

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dw.chopstickshealth.R
import java.util.Date

class CustomRemindAdapter (val type:Int,val date: Date, data: List<CustomRemind>):BaseQuickAdapter<CustomRemind,CustomRemindAdapter.CustomRemindViewHolder>(R.layout
        .item_customremind,data) {
    /**
     * One presenter is shared by every row and is built from the date and the same data list.
     */
    private val mPresenter = CustomRemindPresenter(date, data)
    private var times =1
    override fun convert(helper: CustomRemindViewHolder?, item: CustomRemind) {
        helper?.getBinding()?.let {
            // binding variable ids: 1 item, 4 position text, 2 presenter, 5 remind title
            it.setVariable(1,item)
            // The row number counts from 1 after any headers: with one header, layout position 1
            // shows "1".
            times = (helper?.layoutPosition ?: 0) - headerLayoutCount + 1
            it.setVariable(4,times.toString())
            it.setVariable(2, mPresenter)
            it.executePendingBindings()
            // The title is set after executePendingBindings, so it is applied on a later binding
            // pass; types other than 1 to 3 set no title.
            when(type){
                1 ->it.setVariable(5,"运动提醒量")
                2 ->it.setVariable(5,"喝水提醒量")
                3 ->it.setVariable(5,"眼保提醒量")
            }
        }


    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding: ViewDataBinding? = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)

        if (binding != null) {
            val view = binding.root
            view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            return view
        }
        return super.getItemView(layoutResId, parent)
    }
    inner class CustomRemindViewHolder (view: View):BaseViewHolder(view) {
        fun getBinding(): ViewDataBinding {
            return itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
        }
    }
}
