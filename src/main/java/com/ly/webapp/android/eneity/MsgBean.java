/*
 * Carries a status code and message plus a ReturnDataBean that holds a single String, instruction.
 * The chain getReturn_data().getInstruction() throws NullPointerException when return_data was
 * never set.
 */
package com.ly.webapp.android.eneity;

/**
 * Reply of getInstruction.do: the instruction text of one form.
 */
public class MsgBean {

	private int return_code;
	private String return_info;
	private ReturnDataBean return_data;

	public int getReturn_code() {
		return return_code;
	}

	public void setReturn_code(int return_code) {
		this.return_code = return_code;
	}

	public String getReturn_info() {
		return return_info;
	}

	public void setReturn_info(String return_info) {
		this.return_info = return_info;
	}

	public ReturnDataBean getReturn_data() {
		return return_data;
	}

	public void setReturn_data(ReturnDataBean return_data) {
		this.return_data = return_data;
	}

	public static class ReturnDataBean {

		/**
		 * May be null; nothing in the class supplies a default text.
		 */
		private String instruction;

		public String getInstruction() {
			return instruction;
		}

		public void setInstruction(String instruction) {
			this.instruction = instruction;
		}
	}
}
