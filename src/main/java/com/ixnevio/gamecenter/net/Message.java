/*
 * Defines string constants naming event and data kinds, grouped roughly as login, role selection,
 * payment, user data, authorization, video recording, server lists, dynamic updates, device state,
 * platform info, sharing and goods lists. Each is a compile-time constant, so uses are inlined
 * where they are compiled and receivers must compare values with equals(). All values shown are
 * distinct.
 */
package com.ixnevio.gamecenter.net;

public class Message {

	public static final String GET_MAINTAINNOTICE = "get_maintainnotice";

	public static final String LOGIN_SUCCESS = "login_success";
	public static final String LOGIN_FAILED = "login_failed";
	public static final String LOGIN_CANCLE = "login_cancle";

	public static final String SELECT_SUCCESS = "select_success";
	public static final String SELECT_FAILED = "select_failed";

	public static final String PAY_FAILED = "pay_failed";
	public static final String PAY_SUCCESS = "pay_success";
	public static final String USER_INFO = "user_info";
	/**
	 * Value is "user_session", without the _id suffix of the constant name.
	 */
	public static final String USER_SESSION_ID = "user_session";
	public static final String START_PLAYVEDIO = "start_playvedio";

	public static final String AUTH_SUCCESS = "auth_success";
	public static final String AUTH_CANCLE = "auth_cancle";
	public static final String AUTH_FAILED = "auth_failed";
	public static final String AUTH_LOGOUT = "auth_logout";

	public static final String USER_FRIENDS = "user_friends";
	public static final String DATA_SUCCESS = "data_success";

	/**
	 * Both recording values start with "record_", and the success value is spelled
	 * "record_vedio_sucess"; match against the constant, not a retyped string.
	 */
	public static final String VEDIO_FAILED = "record_vedio_failed";
	public static final String VEDIO_SUCCESS = "record_vedio_sucess";

	public static final String GET_SERVER_LIST_SUCCESS = "get_server_list_success";

	public static final String GET_SERVER_LIST_FAILED = "get_server_list_failed";

	public static final String GET_DYNAMIC_UPDATE_SUCCESS = "get_dynamic_update_success";
	public static final String GET_DYNAMIC_UPDATE_FAILED = "get_dynamic_update_failed";

	public static final String CURR_BATTERY = "current_battery";

	public static final String AUTH_STATUS = "auth_status";
	public static final String GET_PLATFORM_SUCCESS = "get_platform_success";
	public static final String GET_PLATFORM_USERID_SUCCESS="get_platform_userid_success";
	public static final String GET_MEMORY="get_memory";
	/**
	 * Value is "share_fail", while its pair is "share_success".
	 */
	public static final String SHARE_FAILED="share_fail";
	public static final String SHARE_SUCCESS="share_success";
	/**
	 * These share the "get_dynamic_update_" prefix with the success and failure keys, so receivers
	 * need exact matches rather than prefix tests.
	 */
	public static final String GET_DYNAMIC_UPDATE_PER="get_dynamic_update_per";
	public static final String GET_DYNAMIC_UPDATE_TOTAL_SIZE="get_dynamic_update_total_size";
	public static final String GET_APP_INFO="get_app_info";
	public static final String PAY_GOODS_LIST="pay_goods_list";

	public static final String GET_CHANGE_ORDER="get_change_order";
	/**
	 * Value is "auth_chage"; code comparing against a literal must use that spelling.
	 */
	public static final String AUTH_CHANGE="auth_chage";
	/**
	 * "pay_goods_list" is a prefix of this value, so a startsWith test for PAY_GOODS_LIST would
	 * match this key too.
	 */
	public static final String PAY_GOODS_LIST_PRO="pay_goods_list_pro";
	public static final String BUY_TENCENT_SUCCESS="buy_tencent_success";
}
