/*
 * Shows one NewsBean passed in the intent. The header title is its category, two text views hold
 * its title and creation date, and a WebView holds its HTML content. The content first goes
 * through getNewContent, which stretches every image to the view's width, and is then loaded as a
 * string. For the one category name tested below, the title and date views are hidden and only the
 * page remains.
 */
package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.NewsBean;
import com.torrivio.yzuser.view.widget.HeaderBar;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HospitalNavigationContentActivity extends AppCompatActivity {

	@BindView(R.id.wv_hospital_navigation)
	WebView mHospitalNavigation;
	@BindView(R.id.txt_name)
	TextView txtName;
	@BindView(R.id.txt_time)
	TextView txtTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospital_navigation_content);
		ButterKnife.bind(this);
		// The "NewsBean" extra must be present and its category_name non-null; otherwise the lines
		// below throw a NullPointerException.
		NewsBean newsBean = (NewsBean) getIntent().getSerializableExtra("NewsBean");
		HeaderBar headerBar=new HeaderBar(this);
		headerBar.setDefaultBackIcon();
		headerBar.setTitle(newsBean.category_name);
		txtName.setText(newsBean.title);
		txtTime.setText(newsBean.create_date);
		if(newsBean.category_name.equals("楼层导航")){
			txtName.setVisibility(View.GONE);
			txtTime.setVisibility(View.GONE);
		}
		WebSettings mSettings = mHospitalNavigation.getSettings();
		mSettings.setJavaScriptEnabled(true);//支持js

		mSettings.setSupportZoom(true); // 支持多缩放
		// Text zoom is a percentage, so 240 draws text at 2.4 times its normal size.
		mSettings.setTextZoom(240);
		mSettings.setBuiltInZoomControls(true); // 按下点击缩放
		mSettings.setDisplayZoomControls(false); // 隐藏缩放栏
		mSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放

		mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		mSettings.setLoadWithOverviewMode(true);

		// The rewritten document is handed over as a string of text/html in UTF-8, not fetched
		// from a URL.
		mHospitalNavigation.loadDataWithBaseURL(null, getNewContent(newsBean.content), "text/html", "utf-8", null);

	}

	/**
	 * Jsoup parses the fragment into a full document and sets width="100%" and height="auto" on
	 * every img, overwriting existing values. It then returns the whole document serialised. For
	 * example, <img src="a.png" width="800"> becomes <img src="a.png" width="100%" height="auto">.
	 * HTML without images only comes back re-serialised.
	 */
	public String getNewContent(String htmltext){

			Document doc= Jsoup.parse(htmltext);
			Elements elements=doc.getElementsByTag("img");

			for (Element element : elements) {
				element.attr("width", "100%").attr("height", "auto");
			}
		return doc.toString();
	}
}
