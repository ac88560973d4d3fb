/*
 * Envelope for a response whose payload is one flat record of text fields. The fields are grouped
 * by prefix into build_, manage_ and person_ values, plus park, cycle, quarter, year, type and
 * user fields. NianBean carries return_code and return_info beside the payload. ReturnDataBean
 * only stores and returns values, with no parsing, validation or derived totals.
 */
package com.ly.webapp.android.eneity;

public class NianBean {
	
	

	/**
	 * An int, so an unset code reads as 0 and cannot be told apart from an explicit 0.
	 */
	private int return_code;
	private String return_info;
	/**
	 * Null until set, so callers must check it before reading any payload field.
	 */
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

	/**
	 * Not static, so creating one in code needs an enclosing instance, as in new NianBean().new
	 * ReturnDataBean(). Each instance also keeps a reference to that enclosing NianBean.
	 */
	public class ReturnDataBean {

		/**
		 * Every field is a String, ids, times and amounts included, and all start as null. Numbers
		 * arrive as text: "120" stays "120". Integer.parseInt turns it into 120 but throws
		 * NumberFormatException on null, empty or non-numeric text.
		 */
		private String build_car;
		/**
		 * The create_time values are kept as received text, so date arithmetic or ordering needs a
		 * parse first.
		 */
		private String build_create_time;
		private String build_ecology;
		private String build_food;
		private String build_forest;
		private String build_id;
		/**
		 * The *_isdel and *_state fields are text flags. Compare them with equals, since == on
		 * Strings tests identity, not content.
		 */
		private String build_isdel;
		private String build_road;
		private String build_room;
		private String build_state;
		private String build_tree;
		private String cycle;
		private String manage_country;
		private String manage_create_time;
		private String manage_id;
		/**
		 * manage_income_total and manage_total_income are two separate fields with separate
		 * accessors. Nothing here keeps them equal, so reading one says nothing about the other;
		 * manage_invest and manage_total_investment are likewise independent.
		 */
		private String manage_income_total;
		private String manage_invest;
		private String manage_isdel;
		private String manage_other;
		private String manage_play;
		private String manage_room;
		private String manage_self;
		private String manage_state;
		private String manage_ticket;
		private String manage_total_income;
		private String manage_total_investment;
		/**
		 * park_id and park_name are set separately, so nothing ensures that the name matches the
		 * id.
		 */
		private String park_id;
		private String park_name;
		private String person_create_time;
		private String person_guide;
		private String person_id;
		private String person_isdel;
		private String person_state;
		private String person_tourist_overseas;
		/**
		 * person_tourist_total is stored, not derived. Nothing sums person_tourist_overseas or
		 * person_tourist_workers into it, so a total of 100 can sit beside parts that add up to
		 * something else.
		 */
		private String person_tourist_total;
		private String person_tourist_workers;
		private String person_workers;
		/**
		 * quarter, cycle and year are independent text values, and nothing here checks them
		 * against each other.
		 */
		private String quarter;
		private String type;
		private String user_code;
		private String user_name;
		private String year;

		/**
		 * Each accessor keeps the exact underscore spelling of its field, so getBuild_car reads
		 * build_car. A setter stores whatever it is given, null included.
		 */
		public String getBuild_car() {
			return build_car;
		}

		public void setBuild_car(String build_car) {
			this.build_car = build_car;
		}

		public String getBuild_create_time() {
			return build_create_time;
		}

		public void setBuild_create_time(String build_create_time) {
			this.build_create_time = build_create_time;
		}

		public String getBuild_ecology() {
			return build_ecology;
		}

		public void setBuild_ecology(String build_ecology) {
			this.build_ecology = build_ecology;
		}

		public String getBuild_food() {
			return build_food;
		}

		public void setBuild_food(String build_food) {
			this.build_food = build_food;
		}

		public String getBuild_forest() {
			return build_forest;
		}

		public void setBuild_forest(String build_forest) {
			this.build_forest = build_forest;
		}

		public String getBuild_id() {
			return build_id;
		}

		public void setBuild_id(String build_id) {
			this.build_id = build_id;
		}

		public String getBuild_isdel() {
			return build_isdel;
		}

		public void setBuild_isdel(String build_isdel) {
			this.build_isdel = build_isdel;
		}

		public String getBuild_road() {
			return build_road;
		}

		public void setBuild_road(String build_road) {
			this.build_road = build_road;
		}

		public String getBuild_room() {
			return build_room;
		}

		public void setBuild_room(String build_room) {
			this.build_room = build_room;
		}

		public String getBuild_state() {
			return build_state;
		}

		public void setBuild_state(String build_state) {
			this.build_state = build_state;
		}

		public String getBuild_tree() {
			return build_tree;
		}

		public void setBuild_tree(String build_tree) {
			this.build_tree = build_tree;
		}

		public String getCycle() {
			return cycle;
		}

		public void setCycle(String cycle) {
			this.cycle = cycle;
		}

		public String getManage_country() {
			return manage_country;
		}

		public void setManage_country(String manage_country) {
			this.manage_country = manage_country;
		}

		public String getManage_create_time() {
			return manage_create_time;
		}

		public void setManage_create_time(String manage_create_time) {
			this.manage_create_time = manage_create_time;
		}

		public String getManage_id() {
			return manage_id;
		}

		public void setManage_id(String manage_id) {
			this.manage_id = manage_id;
		}

		public String getManage_income_total() {
			return manage_income_total;
		}

		public void setManage_income_total(String manage_income_total) {
			this.manage_income_total = manage_income_total;
		}

		public String getManage_invest() {
			return manage_invest;
		}

		public void setManage_invest(String manage_invest) {
			this.manage_invest = manage_invest;
		}

		public String getManage_isdel() {
			return manage_isdel;
		}

		public void setManage_isdel(String manage_isdel) {
			this.manage_isdel = manage_isdel;
		}

		public String getManage_other() {
			return manage_other;
		}

		public void setManage_other(String manage_other) {
			this.manage_other = manage_other;
		}

		public String getManage_play() {
			return manage_play;
		}

		public void setManage_play(String manage_play) {
			this.manage_play = manage_play;
		}

		public String getManage_room() {
			return manage_room;
		}

		public void setManage_room(String manage_room) {
			this.manage_room = manage_room;
		}

		public String getManage_self() {
			return manage_self;
		}

		/**
		 * Each manage_ setter replaces one field only. Changing an income or investment part does
		 * not update the matching total.
		 */
		public void setManage_self(String manage_self) {
			this.manage_self = manage_self;
		}

		public String getManage_state() {
			return manage_state;
		}

		public void setManage_state(String manage_state) {
			this.manage_state = manage_state;
		}

		public String getManage_ticket() {
			return manage_ticket;
		}

		public void setManage_ticket(String manage_ticket) {
			this.manage_ticket = manage_ticket;
		}

		public String getManage_total_income() {
			return manage_total_income;
		}

		public void setManage_total_income(String manage_total_income) {
			this.manage_total_income = manage_total_income;
		}

		public String getManage_total_investment() {
			return manage_total_investment;
		}

		public void setManage_total_investment(String manage_total_investment) {
			this.manage_total_investment = manage_total_investment;
		}

		public String getPark_id() {
			return park_id;
		}

		public void setPark_id(String park_id) {
			this.park_id = park_id;
		}

		public String getPark_name() {
			return park_name;
		}

		public void setPark_name(String park_name) {
			this.park_name = park_name;
		}

		public String getPerson_create_time() {
			return person_create_time;
		}

		public void setPerson_create_time(String person_create_time) {
			this.person_create_time = person_create_time;
		}

		public String getPerson_guide() {
			return person_guide;
		}

		public void setPerson_guide(String person_guide) {
			this.person_guide = person_guide;
		}

		public String getPerson_id() {
			return person_id;
		}

		/**
		 * Setting a tourist count leaves person_tourist_total unchanged. A caller that changes the
		 * parts must also set the total.
		 */
		public void setPerson_id(String person_id) {
			this.person_id = person_id;
		}

		public String getPerson_isdel() {
			return person_isdel;
		}

		public void setPerson_isdel(String person_isdel) {
			this.person_isdel = person_isdel;
		}

		public String getPerson_state() {
			return person_state;
		}

		public void setPerson_state(String person_state) {
			this.person_state = person_state;
		}

		public String getPerson_tourist_overseas() {
			return person_tourist_overseas;
		}

		public void setPerson_tourist_overseas(String person_tourist_overseas) {
			this.person_tourist_overseas = person_tourist_overseas;
		}

		public String getPerson_tourist_total() {
			return person_tourist_total;
		}

		public void setPerson_tourist_total(String person_tourist_total) {
			this.person_tourist_total = person_tourist_total;
		}

		public String getPerson_tourist_workers() {
			return person_tourist_workers;
		}

		public void setPerson_tourist_workers(String person_tourist_workers) {
			this.person_tourist_workers = person_tourist_workers;
		}

		public String getPerson_workers() {
			return person_workers;
		}

		public void setPerson_workers(String person_workers) {
			this.person_workers = person_workers;
		}

		public String getQuarter() {
			return quarter;
		}

		public void setQuarter(String quarter) {
			this.quarter = quarter;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		/**
		 * user_code and user_name are set independently, so one can be present while the other is
		 * null.
		 */
		public String getUser_code() {
			return user_code;
		}

		public void setUser_code(String user_code) {
			this.user_code = user_code;
		}

		public String getUser_name() {
			return user_name;
		}

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
        /**
         * Returned as text. Sorting records by year with compareTo orders by characters, which
         * matches numeric order only when every value has the same number of digits.
         */
        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

}
