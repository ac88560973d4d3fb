/*
 * Pairs a question id with its text content; both are plain strings and stay null until set.
 */
package com.ly.webapp.android.eneity;

public class SurveyBean {
	
	private String quesitionId;
	private String content;
	public String getQuesitionId() {
		return quesitionId;
	}
	public void setQuesitionId(String quesitionId) {
		this.quesitionId = quesitionId;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
