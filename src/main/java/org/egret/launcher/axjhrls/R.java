package org.egret.launcher.axjhrls;

public final class R {

	public static final class color {
		public static final int colorAccent = 0x7f050000;
		public static final int colorPrimary = 0x7f050001;
		public static final int colorPrimaryDark = 0x7f050002;
		/** 默认背景因色 */
		public static final int qy_default_bg_color = 0x7f050003;
		/** 提示行动项 */
		public static final int qy_toast_default_action_color = 0x7f050004;
		/** 提示背景色 */
		public static final int qy_toast_default_bg_color = 0x7f050005;
		/** 提示消息字体色 */
		public static final int qy_toast_default_message_color = 0x7f050006;
		/** 提示标题字体色 */
		public static final int qy_toast_default_title_color = 0x7f050007;
	}

	public static final class drawable {
		public static final int icon = 0x7f020000;
		/** 描绘居中的渐变按钮背景 */
		public static final int qy_btn_bg_blue = 0x7f020001;
		/** 描绘居中的表现透明按钮的背景 */
		public static final int qy_btn_bg_tran = 0x7f020002;
		/** Dialog模式右上角关闭 */
		public static final int qy_common_close_icon = 0x7f020003;
		/** 登陆背景单一描绘 */
		public static final int qy_login_layout_bg = 0x7f020004;
		public static final int qyeg_account_delect = 0x7f020005;
		public static final int qyeg_account_login = 0x7f020006;
		public static final int qyeg_account_more = 0x7f020007;
		public static final int qyeg_activity_bg = 0x7f020008;
		public static final int qyeg_edittext_bg = 0x7f020009;
		/** 输入框背景色 */
		public static final int qyeg_edittext_normal_bg = 0x7f02000a;
		public static final int qyeg_float_dark = 0x7f02000b;
		public static final int qyeg_float_dark_left = 0x7f02000c;
		public static final int qyeg_float_dark_right = 0x7f02000d;
		public static final int qyeg_float_light = 0x7f02000e;
		public static final int qyeg_float_no_transparent = 0x7f02000f;
		public static final int qyeg_login_btn_bg = 0x7f020010;
	}

	public static final class id {
		public static final int activity_main = 0x7f080000;
		public static final int qy_user_notice_back_btn = 0x7f080003;
		/** 确定按钮 */
		public static final int qy_user_notice_confirm_btn = 0x7f080005;
		/** 内容体 */
		public static final int qy_user_notice_content_rl = 0x7f080004;
		/** 公告头部 */
		public static final int qy_user_notice_head_rl = 0x7f080002;
		public static final int rootLayout = 0x7f080001;
		/** 通知栏内容 */
		public static final int qy_message_bar_layout = 0x7f080006;
		/** ICON */
		public static final int qy_iv_icon = 0x7f080007;
		/** 标题 */
		public static final int qy_tv_title = 0x7f080008;
		/** 文本 */
		public static final int qy_tv_message = 0x7f080009;
		/** 左侧按钮 */
		public static final int qy_btn_action = 0x7f08000a;
		/** 右侧按钮 */
		public static final int qy_btn_action_with_icon = 0x7f08000b;
		/** 标题 */
		public static final int demo_title = 0x7f08000c;
		public static final int demo_line = 0x7f08000d;
		/** 注销 */
		public static final int demo_logout_btn = 0x7f08000f;
		/** 角色信息 */
		public static final int demo_role_info = 0x7f080010;
		/** 渠道信息 */
		public static final int demo_user_info = 0x7f080011;
		public static final int version_title = 0x7f080012;
		/** 登陆对话框标题容器 */
		public static final int demo_dialog_title_layout = 0x7f080013;
		/** 账号 密码 */
		public static final int demo_edit_user = 0x7f080014;
		/** 注册 登陆注册按钮 */
		public static final int demo_login_btn = 0x7f080015;
		public static final int demo_login_account_more_btn = 0x7f080016;
		/** 已经存在的账号列表 */
		public static final int demo_login_account_list = 0x7f080017;
		public static final int demo_delect_account = 0x7f080018;
		/** 显示购买商品的名字 */
		public static final int demo_pay_title = 0x7f080019;
		public static final int demo_pay_success_btn = 0x7f08001a;
		public static final int demo_pay_fail_btn = 0x7f08001b;
		public static final int demo_pay_cancel_btn = 0x7f08001c;
		/** 物品名字 */
		public static final int pay_name = 0x7f08001d;
		/** 切换账号 */
		public static final int demo_switch_user_btn = 0x7f08000e;
	}

	public static final class layout {
		public static final int activity_main = 0x7f030000;
		public static final int qy_login_notice_layout = 0x7f030001;
		public static final int qy_msg_bar_layout = 0x7f030002;
		public static final int qyeg_float_activity = 0x7f030003;
		public static final int qyeg_login_activity = 0x7f030004;
		public static final int qyeg_login_more_account_listview = 0x7f030005;
		public static final int qyeg_pay_activity = 0x7f030006;
	}

	public static final class string {
		public static final int app_name = 0x7f060000;
		/** 创建角色 */
		public static final int demo_CreateRole = 0x7f060001;
		/** 退出 */
		public static final int demo_exit_button_txt = 0x7f060002;
		/** 填写信息 */
		public static final int demo_hello_world = 0x7f060003;
		/** 提示文本 */
		public static final int demo_help_tips = 0x7f060004;
		/** 角色升级 */
		public static final int demo_levelUp = 0x7f060005;
		/** 注销 */
		public static final int demo_logoff_button_txt = 0x7f060006;
		/** 登陆 */
		public static final int demo_logon_button_txt = 0x7f060007;
		/** Settings */
		public static final int demo_menu_settings = 0x7f060008;
		/** 支付 */
		public static final int demo_pay_button_txt = 0x7f060009;
		public static final int demo_up_role_button_txt = 0x7f06000a;
	}

	public static final class style {

		public static final int AppTheme = 0x7f070000;
		public static final int QYEG_Login_Dialog = 0x7f070001;
		public static final int QY_Dialog = 0x7f070002;
		public static final int QY_Transparent = 0x7f070003;
	}

	public static final class attr {
	}

	public static final class anim {
		public static final int qy_interpolator_slight_anticipate = 0x7f040000;
		public static final int qy_interpolator_slight_overshoot = 0x7f040001;
		public static final int qy_slide_in_from_bottom = 0x7f040002;
		public static final int qy_slide_in_from_top = 0x7f040003;
		public static final int qy_slide_out_to_bottom = 0x7f040004;
		public static final int qy_slide_out_to_top = 0x7f040005;
	}
}
