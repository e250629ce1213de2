/*
 * Base for lazily loaded MVP fragments that each accept a start and end time through setLineTime.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import com.loper7.base.ui.LazyLoadMvpFragment;
import com.rxmvp.basemvp.BasePresenter;

public abstract class BaseHealthManageFragment<V,T extends BasePresenter<V>> extends LazyLoadMvpFragment<V,T> {

    protected abstract void setLineTime(String startTime, String endTime);

}
