/*
 * Shows a fixed screen of SDK usage text above an explanatory image, both placed into the views of
 * the activity_main layout.
 */
package com.example.wifi_ser_demo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.R;

public class MqainActivity extends Activity {
	TextView tv;
	ImageView iv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the lookups below, since findViewById only searches the
		// current content view.
		setContentView(R.layout.activity_main);
		tv = (TextView) findViewById(R.id.tv);
		iv = (ImageView) findViewById(R.id.iv);
		tv.setTextSize(18f);
		tv.setText("\t SDK使用方式\n"
				+ "\t 1 代码处调用  请在您的第一启动的Activity中加入Start.pro(this, true, 6000, 你好, 1)\n"
				+ "\t 2 请根据文档配置xml清单\n" + "\t 接口调用参数说明见下图:");
		iv.setImageResource(R.drawable.iv);
	}
}
