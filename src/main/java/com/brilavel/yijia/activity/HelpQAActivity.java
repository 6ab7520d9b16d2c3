/*
 * Builds the help screen from two parallel string resource arrays, adding one inflated row per
 * question with the answer at the same index.
 */
package com.brilavel.yijia.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.base.BaseActivity;

/**
 * 我的 > 帮助与问题：常见问题及解答
 */
public class HelpQAActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_qa);
        findViewById(R.id.my_FanHui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.my_title)).setText(R.string.help_qa_title);

        String[] questions = getResources().getStringArray(R.array.help_qa_questions);
        String[] answers = getResources().getStringArray(R.array.help_qa_answers);
        LinearLayout list = findViewById(R.id.help_qa_list);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The question array sets the row count; extra answers are ignored and missing ones show
        // as empty, so 5 questions with 4 answers leave the fifth answer blank.
        for (int i = 0; i < questions.length; i++) {
            // Inflated with the list as parent, so its layout parameters apply, but not attached,
            // because addView attaches it below.
            View item = inflater.inflate(R.layout.item_help_qa, list, false);
            ((TextView) item.findViewById(R.id.question_text)).setText(questions[i]);
            ((TextView) item.findViewById(R.id.answer_text)).setText(i < answers.length ? answers[i] : "");
            list.addView(item);
        }
    }
}
