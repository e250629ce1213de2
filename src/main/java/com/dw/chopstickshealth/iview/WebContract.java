/*
 * Extends BaseView directly with two web-page callbacks, one of which carries an H5Response.
 */
package com.dw.chopstickshealth.iview;

import com.dw.chopstickshealth.bean.response.H5Response;

public interface WebContract extends com.rxmvp.basemvp.BaseView {

    void loadProductGeneOrderInforSuccess(H5Response h5Response );
    void saveQuestionnaireResultsSuccess();
}
