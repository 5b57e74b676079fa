/* Stand-in for the publisher's common library (com.viterbi.common): the feedback page. There is no
 * feedback server, so the text is kept on the device (SharedPreferences "viterbi_feedback"). */
package com.viterbi.common.baseUi;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;

/**
 * 意见反馈
 */
public class FeedbackActivity extends AppCompatActivity {

    public static final String PREFS = "viterbi_feedback";
    public static final String KEY_FEEDBACK = "feedback";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_feedback);
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());

        EditText etFeedback = findViewById(R.id.et_feedback);
        findViewById(R.id.tv_feedback_submit).setOnClickListener(v -> {
            String text = etFeedback.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // 追加保存，每条一行
            SharedPreferences sp = getSharedPreferences(PREFS, MODE_PRIVATE);
            String old = sp.getString(KEY_FEEDBACK, "");
            sp.edit().putString(KEY_FEEDBACK, old.isEmpty() ? text : old + "\n" + text).apply();
            Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
