/*
 * Takes a product's price and description from the launching Intent, lets the user pick Alipay,
 * UnionPay or WeChat Pay, posts an order to the pay center and starts the chosen SDK with the
 * server's reply. Each click builds an Order, serialises it with Gson and runs a RequestTask whose
 * id (1, 2 or 3) tells onPostExecute which reply type to parse. Static fields carry the trade
 * number, time and Alipay merchant data from the reply into getOrderInfo, sign and the result
 * screens. Alipay results return through mHandler and UnionPay results through onActivityResult;
 * success opens SpActivity and failure opens FpActivity.
 */
package com.melveza.kios.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.alipay.PayResult;
import com.melveza.kios.alipay.SignUtils;
import com.melveza.kios.fragment.entity.Ali;
import com.melveza.kios.fragment.entity.Lrp;
import com.melveza.kios.fragment.entity.Order;
import com.melveza.kios.fragment.entity.Un;
import com.melveza.kios.fragment.entity.WeiXin;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.JsonUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sourceforge.simcpux.Constants;

public class CpActivity extends ActivityBase implements Task.TaskListener {

	private LinearLayout ylzf;
	private RelativeLayout zfb , yl, wx;
	private String product_id , out_trade_no;
	private TextView p, price , jy;
	/**
	 * Holds the "price" extra divided by 100 with two decimals. It is shown on screen, used as the
	 * Alipay total_fee and passed to SpActivity.
	 */
	private String formattedPrice;

	private ArrayList<Task<?, ?>> m_tasks;
	private List<Lrp> rpl;
	private Order order;
	private Intent intent;
	private Constants constants;

	private Ali ali;
	private Un un;
	private WeiXin winXins;
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;
	/**
	 * These are overwritten by every successful order reply and read later by getOrderInfo and
	 * when SpActivity is launched. Because they are static, they hold the values of the most
	 * recent order.
	 */
	public static String OutTradeNo;
	public static String TradeTime;
	private Intent i;
	private Button button;

	PayReq req;
	Map<String, String> resultunifiedorder;
	/**
	 * The API is created in the field initializer with this activity as its context; registerApp
	 * is called in initData and again before each send.
	 */
	final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

	@Override
	protected int setContentViewResId() {
		return R.layout.activity_cp;
	}

	@Override
	protected void findWigetAndListener() {
		zfb = (RelativeLayout) getViewById(R.id.zfb);
		yl = (RelativeLayout) getViewById(R.id.yl);
		ylzf = (LinearLayout) getViewById(R.id.ylzf);
		wx = (RelativeLayout) getViewById(R.id.wx);
		p = (TextView) getViewById(R.id.p);
		price = (TextView) getViewById(R.id.price);
		jy = (TextView) getViewById(R.id.jy);

		zfb.setOnClickListener(this);
		yl.setOnClickListener(this);
		wx.setOnClickListener(this);
		
		button = (Button) getViewById(R.id.back);
		button.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		ScmApplication.pflag=true;
		req = new PayReq();
		msgApi.registerApp(Constants.APP_ID);
		product_id = getIntent().getStringExtra("product_id");
		p.setText(getIntent().getStringExtra("info"));
		DecimalFormat df = new DecimalFormat("0.00");

		// For example, a "price" extra of "1250" becomes 12.5 and is formatted as "12.50"; a
		// missing or non-numeric extra throws here.
		formattedPrice =  df.format(Double.parseDouble(getIntent().getStringExtra("price"))/100);
		price.setText(formattedPrice);
		jy.setText(getIntent().getStringExtra("details"));
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.zfb:
			// All three payment cases build the same Order and differ only in the type and in
			// which send method, and so which task id, handles the reply. The price is sent as the
			// raw extra, not as formattedPrice.
			order = new Order();
			order.setType("alipay");
			order.setPrice(getIntent().getStringExtra("price"));
			order.setProduct_id(product_id);
			order.setUser_id(ScmApplication.user.getId());
			order.setRank_name(ScmApplication.user.getRank_name());
			order.setSchool_id(ScmApplication.user.getSchool_id());
            order.setDescription(getIntent().getStringExtra("info"));
			sendInfoReset(JsonUtil.getGsonInstance().toJson(order));
			break;
		case R.id.yl:
			order = new Order();
			order.setType("union");
			order.setPrice(getIntent().getStringExtra("price"));
			order.setProduct_id(product_id);
			order.setUser_id(ScmApplication.user.getId());
			order.setRank_name(ScmApplication.user.getRank_name());
			order.setSchool_id(ScmApplication.user.getSchool_id());
            order.setDescription(getIntent().getStringExtra("info"));
			sendInfoReset1(JsonUtil.getGsonInstance().toJson(order));
			break;
		case R.id.wx:
			order = new Order();
			order.setType("weixin");
			order.setPrice(getIntent().getStringExtra("price"));
			order.setProduct_id(product_id);
			order.setUser_id(ScmApplication.user.getId());
			order.setRank_name(ScmApplication.user.getRank_name());
			order.setSchool_id(ScmApplication.user.getSchool_id());
            order.setDescription(getIntent().getStringExtra("info"));
			sendInfoReset2(JsonUtil.getGsonInstance().toJson(order));
			break;
		}
	}

	/**
	 * Task id 1 makes onPostExecute parse the reply as Ali; sendInfoReset1 and sendInfoReset2 post
	 * to the same URL with ids 2 (Un) and 3 (WeiXin). The task is registered with addTask before
	 * execute, and the order JSON is passed as the third argument.
	 */
	private void sendInfoReset(String jsonStr) {
		String url = "https://app.paycenter.example/api/NewOrder";
		RequestTask task = new RequestTask(this);
		task.setId(1);
		addTask(task);
		task.execute(url,
				new TypeToken<Ali>() {
				},jsonStr);

	}

	private void sendInfoReset1(String jsonStr) {
		String url = "https://app.paycenter.example/api/NewOrder";
		RequestTask task = new RequestTask(this);
		task.setId(2);
		addTask(task);
		task.execute(url,
				new TypeToken<Un>() {
				},jsonStr);

	}

	private void sendInfoReset2(String jsonStr) {
		String url = "https://app.paycenter.example/api/NewOrder";
		RequestTask task = new RequestTask(this);
		task.setId(3);
		addTask(task);
		task.execute(url,
				new TypeToken<WeiXin>() {
				},jsonStr);

	}

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		super.onPostExecute(task, result);
		// Only results that pass checkTaskResult are handled; in each case a status other than the
		// five listed strings does nothing.
		if (checkTaskResult(result)) {
			switch (task.getId()) {
			case 1:
				ali = (Ali) result[0];
				if(ali.getStatus().equals("not available")){
					Toast.makeText(this, "支付方式未开通,请先开通", Toast.LENGTH_SHORT).show();
				}else if(ali.getStatus().equals("500001")){
					Toast.makeText(this, "服务器异常,请稍候再试..", Toast.LENGTH_SHORT).show();
				}else if(ali.getStatus().equals("failed")){
					Toast.makeText(this, "下单失败,请稍候再试...", Toast.LENGTH_SHORT).show();
				}else if(ali.getStatus().equals("repeatError")){
					Toast.makeText(this, "3分钟内不允许重复下单,请稍候再试...", Toast.LENGTH_SHORT).show();

				}else if(ali.getStatus().equals("success")) {
					// These statics must be filled before getOrderInfo and sign run, because both
					// of those methods read them.
					PARTNER = ali.getAlipay_merchantId();
					SELLER = ali.getAlipay_merchantAccount();
					RSA_PRIVATE = ali.getAlipay_privateKey();
					OutTradeNo = ali.getTradeNo();
					TradeTime = ali.getDate();
					String orderInfo = getOrderInfo(getIntent().getStringExtra("info"), getIntent().getStringExtra("details"), formattedPrice);
					Log.i(TAG, orderInfo);
					String sign = sign(orderInfo);
					try {
						// URL-encoding keeps characters such as + / = in the signature from
						// breaking the key="value" string; if UTF-8 were unsupported, the raw
						// signature would be used instead.
						sign = URLEncoder.encode(sign, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					// The resulting string has the form
					// orderInfo&sign="<encoded>"&sign_type="RSA".
					final String payInfo = orderInfo + "&sign=\"" + sign
							+ "\"&" + getSignType();
					Runnable payRunnable = new Runnable() {
						@Override
						public void run() {
							PayTask alipay = new PayTask(CpActivity.this);
							String result = alipay.pay(payInfo);
							Message msg = new Message();
							msg.what = SDK_PAY_FLAG;
							msg.obj = result;
							mHandler.sendMessage(msg);
						}
					};
					// PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread.
					// The result string goes to mHandler as a SDK_PAY_FLAG message, which is
					// handled back on the main thread.
					Thread payThread = new Thread(payRunnable);
					payThread.start();
				}
				
				
				break;
			case 2:
				un = (Un) result[0];
				if(un.getStatus().equals("not available")){
					Toast.makeText(this, "支付方式未开通,请先开通", Toast.LENGTH_SHORT).show();
				}else if(un.getStatus().equals("500001")){
					Toast.makeText(this, "服务器异常,请稍候再试..", Toast.LENGTH_SHORT).show();
				}else if(un.getStatus().equals("failed")){
					Toast.makeText(this, "下单失败,请稍候再试...", Toast.LENGTH_SHORT).show();
				}else if(un.getStatus().equals("repeatError")){
					Toast.makeText(this, "3分钟内不允许重复下单,请稍候再试...", Toast.LENGTH_SHORT).show();

				}else if (un.getStatus().equals("success")) {

					OutTradeNo = un.getTradeNo();
					TradeTime = un.getDate();
					// The mode "00" is passed straight to the UnionPay plugin, and the outcome
					// comes back in onActivityResult.
					doStartUnionPayPlugin(this, un.getUnion_tn(), "00");

				}

				break;
			case 3:
				winXins = (WeiXin) result[0];
				if(winXins.getStatus().equals("not available")){
					Toast.makeText(this, "支付方式未开通,请先开通", Toast.LENGTH_SHORT).show();
				}else if(winXins.getStatus().equals("500001")){
					Toast.makeText(this, "服务器异常,请稍候再试..", Toast.LENGTH_SHORT).show();
				}else if(winXins.getStatus().equals("failed")){
					Toast.makeText(this, "下单失败,请稍候再试...", Toast.LENGTH_SHORT).show();
				}else if(winXins.getStatus().equals("repeatError")){
					Toast.makeText(this, "3分钟内不允许重复下单,请稍候再试...", Toast.LENGTH_SHORT).show();

				}else if (winXins.getStatus().equals("success")) {

					// The reply fields are stored in Constants and then read back into req, so req
					// carries exactly the values signed by the server.
					Constants.setAppId(winXins.getAppId());
					Constants.setMchId(winXins.getPartnerId());
					Constants.setNonceStr(winXins.getNonceStr());
					Constants.setTimeStamp(winXins.getTimeStamp());
					Constants.setPrepay_id(winXins.getPrepayId());
					Constants.setPackage_weixin(winXins.getPackage_weixin());
					Constants.setSign(winXins.getSign());
					OutTradeNo = winXins.getTradeNo();
					TradeTime = winXins.getDate();
					req.appId = Constants.getAppId();
					req.partnerId = Constants.getMchId();
					req.prepayId = Constants.getPrepay_id();
					req.packageValue = Constants.getPackage_weixin();
					req.nonceStr = Constants.getNonceStr();
					req.timeStamp = Constants.getTimeStamp();
					req.sign = Constants.getSign();

					sendPayReq();

				}
				
				break;
			}
		}
	}

	private static final String TAG = "Tagg";

	TextView show;

	/**
	 * The handler is created in a field initializer on the main thread and turns the Alipay result
	 * string into the next screen; what values other than SDK_PAY_FLAG are ignored.
	 */
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				PayResult payResult = new PayResult((String) msg.obj);
				// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
				String resultInfo = payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(CpActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
					// SpActivity receives the trade number, trade time, formatted price and
					// details of the order just paid.
					i = new Intent();
					i.putExtra("out_trade_no", OutTradeNo);
					i.putExtra("time", TradeTime);
					i.putExtra("price", formattedPrice);
					i.putExtra("details", getIntent().getStringExtra("details"));
					i.setClass(CpActivity.this, SpActivity.class);
					startActivity(i);
				} else if(TextUtils.equals(resultStatus, "8000")){
					Toast.makeText(CpActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

				}else {
					i = new Intent();
					i.setClass(CpActivity.this, FpActivity.class);
					startActivity(i);
				}
				break;
			}
			default:
				break;
			}
		};
	};

	private void sendPayReq() {

		// Constants.APP_ID is registered again before each send, then sendReq hands the filled req
		// to the WeChat app.
		msgApi.registerApp(Constants.APP_ID);
		msgApi.sendReq(req);
	}

	/**
	 * tn is the transaction number from the Un reply; the two null arguments are passed through
	 * unchanged to startPayByJAR.
	 */
	public void doStartUnionPayPlugin(Activity activity, String tn, String mode) {
		UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null,
				tn, mode);
	}

	/**
	 * These hold the Alipay merchant id, merchant account and signing key copied from the last
	 * successful Ali reply.
	 */
	public static String PARTNER;
	public static String SELLER;
	public static String RSA_PRIVATE;

	/**
	 * Builds the Alipay order string as key="value" pairs joined by &, with each value quoted as
	 * given; for example, subject "Tuition" yields &subject="Tuition". Fixed pairs such as
	 * service, payment_type, _input_charset and the 30m timeout follow the per-order values.
	 */
	public String getOrderInfo(String subject, String body, String price) {

		// 签约合作者身份ID
		String orderInfo = "partner=" + "\"" + PARTNER + "\"";

		// 签约卖家支付宝账号
		orderInfo += "&seller_id=" + "\"" + SELLER + "\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + OutTradeNo + "\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + subject + "\"";

		// 商品详情
		orderInfo += "&body=" + "\"" + body + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + price + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\""
				+ "http://app.paycenter.example/api/AlipayBackRev" + "\"";

		// 接口名称， 固定值
		orderInfo += "&service=\"mobile.securitypay.pay\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=\"1\"";

		// 参数编码， 固定值
		orderInfo += "&_input_charset=\"utf-8\"";

		// 设置未付款交易的超时时间
		orderInfo += "&it_b_pay=\"30m\"";

		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
		orderInfo += "&return_url=\"m.alipay.com\"";

		return orderInfo;
	}

	/**
	 * sign the order info. 对订单信息进行签名
	 * 
	 * @param content
	 *            待签名订单信息
	 */
	public String sign(String content) {
		// The content is signed with RSA_PRIVATE, so this call only works after the success branch
		// has set that key.
		return SignUtils.sign(content, RSA_PRIVATE);
	}

	/**
	 * get the sign type we use. 获取签名方式
	 * 
	 */
	public String getSignType() {
		// Returned as a ready-made key="value" pair, which is appended last to payInfo.
		return "sign_type=\"RSA\"";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null data Intent returns silently. Otherwise the pay_result extra decides the outcome:
		// success opens SpActivity with the same extras as the Alipay path, fail opens FpActivity,
		// cancel shows a dialog, and any other value does nothing.
		if (data == null) {
			return;
		}
		// msg is only displayed in the cancel branch; the other branches set it without showing
		// it.
		String msg = "";
		String payResult = data.getExtras().getString("pay_result");
		if (payResult.equalsIgnoreCase("success")) {
			msg = "支付成功！";
			i = new Intent();
			i.putExtra("out_trade_no", OutTradeNo);
			i.putExtra("time", TradeTime);
			i.putExtra("price", formattedPrice);
			i.putExtra("details", getIntent().getStringExtra("details"));
			i.setClass(CpActivity.this, SpActivity.class);
			startActivity(i);
		} else if (payResult.equalsIgnoreCase("fail")) {
			msg = "支付失败！";
			i = new Intent();
			i.setClass(CpActivity.this, FpActivity.class);
			startActivity(i);
		} else if (payResult.equalsIgnoreCase("cancel")) {
			msg = "取消支付！";
			AlertDialog.Builder builder = new AlertDialog.Builder(CpActivity.this);
			builder.setTitle("支付结果通知");
			builder.setMessage(msg);
			builder.setInverseBackgroundForced(true);
			builder.setNegativeButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}
}
