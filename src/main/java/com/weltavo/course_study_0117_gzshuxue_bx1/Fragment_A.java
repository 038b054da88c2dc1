/*
 * Shows ResultListDetail.zqlfangAnStr split into five sections, each rendered from HTML into its
 * own text view with tappable links. The string is read once, when the activity object is created,
 * so a later change to the static field does not reach a screen that is already open.
 */
package com.weltavo.course_study_0117_gzshuxue_bx1;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class Fragment_A extends Activity {

	TextView PlanText;
	TextView TutorText;
	TextView referenceBookText;
	TextView PredictText;
	TextView ControlText;
	String ZongStr = ResultListDetail.zqlfangAnStr;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a);
		PlanText = (TextView) findViewById(R.id.PlanText);
		TutorText = (TextView) findViewById(R.id.tutorText);
		referenceBookText = (TextView) findViewById(R.id.referenceBookText);
		PredictText = (TextView) findViewById(R.id.predictText);
		ControlText = (TextView) findViewById(R.id.Controltext);
		// Expects sections ended by "$", "%", "^", "&", in that order;
		// e.g. "a$b%c^d&e" gives a, b, c, d, e.
		if(ZongStr.contains("$")){
			String planStr = ZongStr.substring(0, ZongStr.indexOf("$"));
			String TutorStr = ZongStr.substring(ZongStr.indexOf("$") + 1, ZongStr.indexOf("%"));
			String referenceStr = ZongStr.substring(ZongStr.indexOf("%") + 1, ZongStr.indexOf("^"));
			String PredictStr = ZongStr.substring(ZongStr.indexOf("^") + 1, ZongStr.indexOf("&"));
			String controlStr = ZongStr.substring(ZongStr.indexOf("&") + 1);
			PlanText.setText(webStr(planStr));
			// LinkMovementMethod makes the links in the rendered text respond to taps; without it
			// they show but do nothing.
			PlanText.setMovementMethod(LinkMovementMethod.getInstance());
			TutorText.setText(webStr(TutorStr));
			TutorText.setMovementMethod(LinkMovementMethod.getInstance());
			referenceBookText.setText(webStr(referenceStr));
			referenceBookText.setMovementMethod(LinkMovementMethod.getInstance());
			PredictText.setText(webStr(PredictStr));
			PredictText.setMovementMethod(LinkMovementMethod.getInstance());
			ControlText.setText(webStr(controlStr));
			ControlText.setMovementMethod(LinkMovementMethod.getInstance());
		}
		
	}
	/**
	 * Html.fromHtml turns a section's markup into styled text with link spans.
	 */
	public CharSequence webStr(String stra){
		return Html.fromHtml(stra);
	}
}
