/*
 * Shows study advice for a finished test in five text views, picked from four rate strings at
 * positions 0 to 3 of ResultListDetail.listItem. Advice is set only when ResultList.detailmap
 * marks TestedAll as true. In that case the rates are parsed and one chain of threshold tests
 * picks a set of texts; otherwise the views keep their layout text. Strings with links pass
 * through webStr so their tags render.
 */
package com.weltavo.course_study_0117_gzshuxue_bx1;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class Fragment_E extends Activity {

	TextView PlanText;
	TextView TutorText;
	TextView referenceBookText;
	TextView PredictText;
	TextView ControlText;
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.e);
		PlanText = (TextView) findViewById(R.id.PlanText);
		TutorText = (TextView) findViewById(R.id.tutorText);
		referenceBookText = (TextView) findViewById(R.id.referenceBookText);
		PredictText = (TextView) findViewById(R.id.predictText);
		ControlText = (TextView) findViewById(R.id.Controltext);
		
		// The four rates are read before the TestedAll check, so listItem must hold at least four
		// entries even when no advice is shown, or get throws IndexOutOfBoundsException.
		String zqlRateStr = (String) ResultListDetail.listItem.get(0).get("ItemRate");
		String ztsdRateStr = (String) ResultListDetail.listItem.get(1).get("ItemRate");
		String kdlRateStr = (String) ResultListDetail.listItem.get(2).get("ItemRate");
		String kdsdRateStr = (String) ResultListDetail.listItem.get(3).get("ItemRate");
		
		// Only a Boolean true counts; a missing key makes get return null and the equals call
		// throw NullPointerException.
		Boolean TestedAll = ResultList.detailmap.get("TestedAll").equals(true);
		if(TestedAll){
			// Float.parseFloat throws NumberFormatException for non-numeric text and
			// NullPointerException for null, so each ItemRate must be numeric text.
			float zqli = Float.parseFloat(zqlRateStr);
			float zqsdi = Float.parseFloat(ztsdRateStr);
			float kdli = Float.parseFloat(kdlRateStr);
			float kdsdi = Float.parseFloat(kdsdRateStr);
			
			// Advice is chosen from the four rates of the latest test
			if(kdli<0.3&zqli<0.3){
				// Branches are tried in order and the first match wins; & here evaluates both
				// sides, which have no side effects, so it acts as &&. Example: kdl 0.2 and zql
				// 0.1 stop here whatever the speed.
				String planStr = "1.请先提高此部分知识点的看懂率。\n2.您可选择从头学习，请阅读<a href=\"http://www.coursesite.example/guide/help/Default.aspx\"><u>明远学习方法</u></a>关于课程专攻部分<br>\n3.若最近没学习，请上明远教育官网或明远教育qq辅导群与相关老师联系。";
				PlanText.setText(webStr(planStr));
				String tutorStr = "如果想节约时间，或者看针对此部分知识点的参考书费劲，可以请一个帮助提高看懂率的家教，引导你的“思维方向”";
				TutorText.setText(webStr(tutorStr));
				String referencebookStr = "请使用：\n1.<a href='http://www.coursesite.example/most/cankaoshu/MingyuanZJBook.aspx'>看题，看练类参考书</a>2.请通读，精读课本。每天3个小时，一个月后再进行检测。";
				referenceBookText.setText(webStr(referencebookStr));
				String PredictStr = "本软件只是较低级别的软件，想要预测成绩请继续检测其他<a href='http://www.coursesite.example/xxys/default.aspx'>学习因素。</a>";
				PredictText.setText(webStr(PredictStr));
				String ControlStr = "由于看题、看练等是低级学习方法。发挥效果的时间长，需要保证学习时间，可以找监督学习时间的监控老师。";
				ControlText.setText(ControlStr);
			}else if(zqsdi<=5&zqli>0.85){
				String planStr = "你的准确率很高，做题速度很快。若您想继续提高该课程成绩，请阅读明远教育体系使用<a href=\"http://www.coursesite.example/tixi/Default.aspx\"><u>高级学习方法</u></a>。"+"<br>"; 
				PlanText.setText(webStr(planStr));
				String tutorStr = "引导“变题，自己出题类”老师";
				TutorText.setText(webStr(tutorStr));
				String referencebookStr = "请使用：\n1.<a href='http://www.coursesite.example/most/cankaoshu/MingyuanZJBook.aspx'>自己出题，自己变题类参考书</a>2.回忆再现以前做过的难题，每天3个小时，一个月后再进行检测。";
				referenceBookText.setText(webStr(referencebookStr));
				String PredictStr = "本软件只是较低级别的软件，想要预测成绩请继续检测其他<a href='http://www.coursesite.example/xxys/default.aspx'>学习因素。</a>";
				PredictText.setText(webStr(PredictStr));
				String ControlStr = "不需要监控老师";
				ControlText.setText(ControlStr);
				
			}else if(kdli>0.85&zqli<0.6){
				// Example: kdl 0.9, zql 0.5 and speed 6 fail both earlier tests (kdl is not below
				// 0.3, zql is not above 0.85) and match here.
				String planStr = "您的学习基础较好，准确率较低的原因可能是您平时做题少，如果属于这种情况，您使用常规方法跟着老师走，平时多做题即可。下一步再使用明远学习方法";
				PlanText.setText(webStr(planStr));
				String tutorStr = "请进行其他知识点的检测";
				TutorText.setText(webStr(tutorStr));
				String referencebookStr = "请使用学校老师推荐的参考书";
				referenceBookText.setText(webStr(referencebookStr));
				String PredictStr = "本软件只是较低级别的软件，想要预测成绩请继续检测其他<a href='http://www.coursesite.example/xxys/default.aspx'>学习因素。</a>";
				PredictText.setText(webStr(PredictStr));
				String ControlStr = "不需要监控老师";
				ControlText.setText(ControlStr);
			}else if(kdli>0.6&zqsdi>8){
				String planStr = "您的做题速度较慢，请阅读明远学习方法，从<a href=\"http://www.coursesite.example/guide/help/xxzt/Default.aspx\"><u>心态、身体</u></a>方面入手，提高速度。";
				PlanText.setText(webStr(planStr));
				String tutorStr = "请进行其他知识点的检测";
				TutorText.setText(webStr(tutorStr));
				String referencebookStr = "请使用<a href='http://www.coursesite.example/most/cankaoshu/MingyuanZJBook.aspx'><u>提高做题速度类参考书</u></a>";
				referenceBookText.setText(webStr(referencebookStr));
				String PredictStr = "本软件只是较低级别的软件，想要预测成绩请继续检测其他<a href='http://www.coursesite.example/xxys/default.aspx'>学习因素。</a>";
				PredictText.setText(webStr(PredictStr));
				String ControlStr = "不需要全面的监控老师，需要监控做题速度的 <a href='http://www.coursesite.example/xxjk/default.aspx'><u>监控老师</u></a>";
				ControlText.setText(webStr(ControlStr));
			}else{
				String planStr = "请继续进行其他<a href='http://www.coursesite.example/xxys/default.aspx'>学习因素</a>的检测";
				PlanText.setText(webStr(planStr));
				String tutorStr = "请进行其他知识点的检测";
				TutorText.setText(webStr(tutorStr));
				String referencebookStr = "请使用<a href='http://www.coursesite.example/thot/Default.aspx'><u>明远思维</u></a>";
				referenceBookText.setText(webStr(referencebookStr));
				String PredictStr = "本软件只是较低级别的软件，想要预测成绩请继续检测其他<a href='http://www.coursesite.example/xxys/default.aspx'>学习因素。</a>";
				PredictText.setText(webStr(PredictStr));
				String ControlStr = "不需要全面的监控老师，需要某一方面做题速度的 <a href='http://www.coursesite.example/xxjk/default.aspx'><u>监控老师</u></a>";
				ControlText.setText(webStr(ControlStr));
			}
		}
		
		
	}
	/**
	 * Wraps Html.fromHtml so that anchor and underline tags in the advice strings become styled
	 * spans in the TextView.
	 */
	public CharSequence webStr(String str){
		return Html.fromHtml(str);
	}
}
