/*
 * Shows ResultListDetail.ztsdfangAnStr in layout b, split at the "$", "%", "^" and "&" markers
 * into five sections. Each section is rendered from HTML into its own text view with tappable
 * links. The string is taken once, when the activity object is built.
 */
package com.weltavo.course_study_0117_gzshuxue_bx1;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class Fragment_B extends Activity {

	TextView PlanText;
	TextView TutorText;
	TextView referenceBookText;
	TextView PredictText;
	TextView ControlText;
	String ZongStr = ResultListDetail.ztsdfangAnStr;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b);
		PlanText = (TextView) findViewById(R.id.PlanText);
		TutorText = (TextView) findViewById(R.id.tutorText);
		referenceBookText = (TextView) findViewById(R.id.referenceBookText);
		PredictText = (TextView) findViewById(R.id.predictText);
		ControlText = (TextView) findViewById(R.id.Controltext);
		// Parsing runs only for strings longer than four characters. For example, "p$t%r^f&c" has
		// nine characters and yields p, t, r, f and c. Length alone does not show that the markers
		// are present: each one must be found after the one before it.
		if(ZongStr != null & ZongStr.length()>4){
			String planStr = ZongStr.substring(0, ZongStr.indexOf("$"));
			String TutorStr = ZongStr.substring(ZongStr.indexOf("$") + 1, ZongStr.indexOf("%"));
			String referenceStr = ZongStr.substring(ZongStr.indexOf("%") + 1, ZongStr.indexOf("^"));
			String PredictStr = ZongStr.substring(ZongStr.indexOf("^") + 1, ZongStr.indexOf("&"));
			String controlStr = ZongStr.substring(ZongStr.indexOf("&") + 1);
			PlanText.setText(webStr(planStr));
			// Each view gets LinkMovementMethod so that links inside its HTML can be tapped.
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
	 * Converts one section's HTML markup into displayable styled text.
	 */
	public CharSequence webStr(String stra){
		return Html.fromHtml(stra);
	}
}
