package cn.pedant.SweetAlert.widget;

/**
 * Stand-in for the SweetAlert dialog library's button callback (ok弹出返回): which button closed the dialog.
 */
public interface Oku5f39u51fau8fd4u56de {
	void On取消();

	void On确定();
}
