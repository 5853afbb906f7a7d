/*
 * Binds each QuestionBean to a row by writing its title and answer into two text views. No click
 * listener is registered, and an item of any other type fails the cast.
 */
package com.by.puppysmart.adapter;

import com.by.puppysmart.R;
import com.by.puppysmart.bean.QuestionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class QuestionAdapter extends BaseQuickAdapter {

    protected QuestionAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        QuestionBean question = (QuestionBean) item;
        helper.setText(R.id.txt_question_title, question.title);
        helper.setText(R.id.txt_question_answer, question.answer);
    }


}
