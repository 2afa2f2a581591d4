package com.solrevik.app.layoutscreenmanager;

import android.os.Message;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * 页面的抽象类 需要的方法为： 1.事件的处理 2.获取数据 3.展示数据
 * 
 */
public abstract class LayoutScreen {
	private String id; // 当前页面的Uid

	protected LinearLayout selfLayout; // 自己的LinearLayout
	protected SolreVikBaseActivity context; // 程序的上下文环境
	protected boolean isRefresh = true; // 是否需要刷新

	public LayoutScreen(String id, SolreVikBaseActivity context, int resid) {
		super();
		this.id = id;
		this.context = context;
		// The root of the resource must be a LinearLayout, or this cast throws ClassCastException.
		this.selfLayout = (LinearLayout) LayoutInflater.from(context).inflate(resid, null);

	}

	public LinearLayout getSelfLayout() {
		return selfLayout;
	}

	public void setSelfLayout(LinearLayout selfLayout) {
		this.selfLayout = selfLayout;
	}

	public boolean isRefresh() {
		return isRefresh;
	}

	public void setRefresh(boolean isRefresh) {
		this.isRefresh = isRefresh;
	}

	/** 当某个页面页面pop时调用，在Pop的过程中调用 */
	public void layoutWillPop(LayoutScreen nextLayoutScreen) {

	}

	/** 当某个页面页面push时调用，在push的过程中调用 */
	public void layoutWillPush(LayoutScreen formerLayoutScreen) {

	}

	/** 当某个页面页面pop时调用，在pop完毕后调用 */
	public void layoutDidPop(LayoutScreen nextLayoutScreen) {

	}

	/** 当某个页面页面push时调用,在push完毕后调用 */
	public void layoutDidPush(LayoutScreen formerLayoutScreen) {

	}

	/** 获取当前页面的UID */
	public String getId() {
		return id;
	}

	/** 设置当前页面的UID */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 初始化控件之间的关系，包括点击、移动、长按等,初始化Handler
	 * 
	 */
	public abstract void assembleUIHandler();

	/**
	 * 获取当前页面需要的数据
	 * 
	 * @return 错误码
	 */
	public abstract int acquireAllContentData();

	/** 刷新当前控件Layout里面的数据 */
	public abstract void updateContentDataUI();

	/** 处理下载数据的数据，错误处理的处理 */
	public void handleDownLoadError(int errorCode) {

	}
	
	public final void handleEvent() {

	}

	/** 刷新当前控件Layout里面的数据 */
	public final void refreshContentDataUI() {

		// This runs on the worker thread; only the UI update and the result message go through
		// postRunnable.
		final int result = acquireAllContentData(); // 获取某个页面所需要的所有数据

		context.postRunnable(new Runnable() {
			@Override
			public void run() {

				updateContentDataUI();

				// 进行错误码判断
				Message m = new Message();
				// LOADINGDATA_END carries the error code from acquireAllContentData in arg1 and this
				// screen in obj.
				m.what = SolreVikBaseActivity.MESSAGE_LOVEBABYBASEACTIVITY_LOADINGDATA_END;
				m.arg1 = result;
				m.obj = LayoutScreen.this;
				context.postMessage(m, 0);

			}
		}, 0);

		// The context is enabled again on the worker thread right after posting, so this can
		// happen before the UI update runs.
		context.enableContext();
	}

	/** 刷新页面 */
	public final void refresh() {
		// A refresh runs the whole launch again, including setContentView and handler setup.
		launchLayoutScreen();
	}

	/** 下载数据的时候初始化UI */
	protected void initLayoutScreen() {
		context.setContentView(selfLayout);
	}

	/** 启动这个界面的APP，包括初始化布局、获取数据等步骤 */
	public final void launchLayoutScreen() {
		// 初始化某个layoutscreen
		initLayoutScreen();

		// 初始化UI
		assembleUIHandler();

		// 获取数据并初始化UI数据
		if (context.isContextEnabled()) {
			// 第一步：禁止上下文，并发送消息
			context.disableContext();

			// Reached only when no other load holds the context; otherwise the layout and handlers
			// are set up but no data is fetched. LOADINGDATA_START marks the start of loading.
			Message m = new Message();
			m.what = SolreVikBaseActivity.MESSAGE_LOVEBABYBASEACTIVITY_LOADINGDATA_START;
			context.postMessage(m, 0);

			// 第二步：开启工作线程，开始工作
			new Thread(new Runnable() {
				@Override
				public void run() {
					// acquireAllContentData runs here, off the UI thread.
					refreshContentDataUI();
				}
			}).start();

		}

	}
}
