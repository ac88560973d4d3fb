/*
 * Holds a three-level area tree as nested plain beans. The outer list holds ReturnDataBean items,
 * each of which holds CitysBean items, each of which holds CountysBean items, and every level
 * carries its own area_code and area_name. No method here builds or walks the tree; callers reach
 * each level through the getters. All three nested classes override toString to return only the
 * name.
 */
package com.ly.webapp.android.eneity;

import java.util.List;

/**
 * Reply of queryArea.do: the area tree, provinces holding their cities holding their counties.
 */
public class CityBean {

	/**
	 * An int, so it reads 0 when never set, which can't be told apart from a reply that really
	 * carries 0.
	 */
	private int return_code;
	private String return_info;
	/**
	 * Null, not an empty list, until setReturn_data runs. The setter keeps the very list it is
	 * given, so later changes to that list show through the getter.
	 */
	private List<ReturnDataBean> return_data;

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

	public List<ReturnDataBean> getReturn_data() {
		return return_data;
	}

	public void setReturn_data(List<ReturnDataBean> return_data) {
		this.return_data = return_data;
	}

	/**
	 * One province.
	 */
	public static class ReturnDataBean {

		private String area_code;
		private String area_name;
		/**
		 * Null until set, so a caller stepping from a province to its cities must check for null
		 * before indexing.
		 */
		private List<CitysBean> citys;

		public String getArea_code() {
			return area_code;
		}

		public void setArea_code(String area_code) {
			this.area_code = area_code;
		}

		public String getArea_name() {
			return area_name;
		}

		public void setArea_name(String area_name) {
			this.area_name = area_name;
		}

		/**
		 * The picker shows an item by its text, so this is the area name.
		 */
		@Override
		public String toString() {
			return area_name;
		}

		public List<CitysBean> getCitys() {
			return citys;
		}

		public void setCitys(List<CitysBean> citys) {
			this.citys = citys;
		}

		public static class CitysBean {

			private String area_code;
			private String area_name;
			/**
			 * Like citys one level up, this is null until set.
			 */
			private List<CountysBean> countys;

			public String getArea_code() {
				return area_code;
			}

			public void setArea_code(String area_code) {
				this.area_code = area_code;
			}

			public String getArea_name() {
				return area_name;
			}

			public void setArea_name(String area_name) {
				this.area_name = area_name;
			}

			/**
			 * The picker shows an item by its text, so this is the area name.
			 */
			@Override
			public String toString() {
				return area_name;
			}

			public List<CountysBean> getCountys() {
				return countys;
			}

			public void setCountys(List<CountysBean> countys) {
				this.countys = countys;
			}

			public static class CountysBean {

				private String area_code;
				private String area_name;

				public String getArea_code() {
					return area_code;
				}

				public void setArea_code(String area_code) {
					this.area_code = area_code;
				}

				public String getArea_name() {
					return area_name;
				}

				public void setArea_name(String area_name) {
					this.area_name = area_name;
				}

				/**
				 * Returns area_name unchanged, so a county without a name gives null. It matches
				 * the toString of the two outer levels, which return the same field.
				 */
				@Override
				public String toString() {
					return area_name;
				}
			}
		}
	}
}
