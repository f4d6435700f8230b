/*
 * Binds a list of ShareModel posts into feed rows and handles the taps inside each row. getView
 * inflates a new row on each call and fills in the author, the text, up to three thumbnails, a
 * liker line and up to five comment lines built as HTML. It attaches AreaListener instances that
 * hold the row position and the views each tap has to toggle. Taps on the like icons or the send
 * button build a Like or SComments object, serialise it with Gson and post it through a
 * RequestTask; the task id picks the toast in onPostExecute, and a message then goes to the
 * Handler given at construction. Delete and reply flows also go through that Handler and through
 * the static list view on MainShareFragment.
 */
package com.melveza.kios.fragment.adapter;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.CommentActivity;
import com.melveza.kios.fragment.MainShareFragment;
import com.melveza.kios.fragment.entity.Comments;
import com.melveza.kios.fragment.entity.Like;
import com.melveza.kios.fragment.entity.SComments;
import com.melveza.kios.fragment.entity.ShareModel;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.framework.utils.JsonUtil;
import com.melveza.kios.photo.GalleryLoadingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own Task.TaskListener, so results of the like and comment requests started below
 * come back to onPostExecute in this class.
 */
public class MainShareListAdapter extends BaseAdapter implements Task.TaskListener{

	private LayoutInflater layoutInflater;
	private Context context;
	private Handler mHandler;
	/**
	 * Backing rows. The list is public, replaced by setData and emptied in place by clearData.
	 * getCount reads its size, so it must be non-null before the list view asks for rows.
	 */
	public List<ShareModel> list;
	private List<ShareModel> list1;
	private DListAdapter adapter;
	private List<Comments> list2;
	private ListView listView;
	/**
	 * Set to the row being bound at each getView call and overwritten by the next one. Listeners
	 * that read it later therefore see the most recently bound row, not necessarily the row they
	 * were created for.
	 */
	private ShareModel bean;
	private Like likeEntity;
	private String classId;

	private TextView d1, d2, d3, d4, d5, d6;
	private TextView likenu;
	private ImageView like, like1;
	LinearLayout ago;

	/**
	 * Created lazily by addTask. Each RequestTask started by this adapter is appended here.
	 */
	private ArrayList<Task<?, ?>> m_tasks;

	protected boolean progressDialogFlag;
	Button button;
	EditText editText;
	InputMethodManager inputMethodManager;
	/**
	 * Rebuilt on every send tap and overwritten by the next one.
	 */
	SComments shareComment;
	
	/**
	 * Holds the liker line when the current user is among the likers, so that the line can start
	 * with "我" (me).
	 */
	StringBuffer praiseText;
	//用户回复
	String commentText1;
	String commentText2;
	String commentText3;	
	String commentText4;
	String commentText5;
	String s7;
	String s8;
	String s9;
	String s10;
	String s11;
	
	String comm = null;
	/**
	 * Set to 1 while one row's liker line is being built, when the current user's real name
	 * appears among the likers. getView resets it to 0 after using it, so each row starts with 0.
	 */
	int flag = 0;

	/**
	 * Public and reassigned by every getView call to that row's reply bar. Each listener keeps its
	 * own reference to the bar of its own row.
	 */
	public LinearLayout linearLayout;


	/**
	 * Sets only the inflater. list, context and mHandler stay null, so setData has to supply a
	 * list before getCount is called.
	 */
	public MainShareListAdapter(Context context){
		layoutInflater = LayoutInflater.from(context);
	}
	/**
	 * Keeps the caller's list by reference, so changes the caller makes show up after
	 * notifyDataSetChanged. classId is only forwarded to CommentActivity when the more-comments
	 * link is tapped.
	 */
	public MainShareListAdapter(Context context,List<ShareModel> list,Handler mHandler,String classId){
		this.layoutInflater = LayoutInflater.from(context);
		this.list=list;
		this.context=context;
		this.mHandler=mHandler;
		this.classId=classId;
	}
	/**
	 * Swaps in a new list without calling notifyDataSetChanged, so the caller has to refresh the
	 * view. It also replaces list2 with an empty list and builds a new DListAdapter over it, using
	 * the context stored at construction.
	 */
	public void setData(List<ShareModel> mList) {
		this.list = mList;
		list2 = new ArrayList<Comments>();
		adapter = new DListAdapter(context, list2);
	}
	/**
	 * Empties the list in place, so the caller's own list object is cleared too, then asks the
	 * view to redraw with zero rows.
	 */
	public void clearData() {
		list.clear();
		this.notifyDataSetChanged();
	}
	/**
	 * The row count is the list size. A null list, as left by the one-argument constructor, makes
	 * this throw.
	 */
	public int getCount() {
		return list.size();
	}
	public Object getItem(int position) {
		return null;
	}
	/**
	 * The position doubles as the id, so ids shift whenever rows are inserted or removed.
	 */
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Builds one feed row: wires the listeners, then fills the liker line, the comment lines, the
	 * header fields and the thumbnails. The incoming convertView is replaced, so no row view is
	 * ever reused.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflating with a null parent means the inflated root gets no layout params from the
		// ListView, and the recycled convertView passed in is discarded.
		convertView=layoutInflater.inflate(R.layout.main_share_item, null);
		TextView name=(TextView) convertView.findViewById(R.id.name);
		TextView time=(TextView) convertView.findViewById(R.id.time);
		TextView shareContent=(TextView) convertView.findViewById(R.id.share_content);
		ImageView avadar=(ImageView) convertView.findViewById(R.id.share_avater);
		ImageView shareDelete=(ImageView) convertView.findViewById(R.id.delete);
		
		ImageView imageView1=(ImageView) convertView.findViewById(R.id.imageView1);
		ImageView imageView2=(ImageView) convertView.findViewById(R.id.imageView2);
		ImageView imageView3=(ImageView) convertView.findViewById(R.id.imageView3);
		
		// The two bars swap visibility: chat_bottom_linear is made visible while a reply is being
		// typed, and chat_bottom_linear1 is shown otherwise.
		linearLayout = (LinearLayout) convertView.findViewById(R.id.chat_bottom_linear);
		LinearLayout linearLayout2 = (LinearLayout) convertView.findViewById(R.id.chat_bottom_linear1);
		// A local variable that shadows the editText field. The listeners of this row get this
		// local view, not the field.
		EditText editText = (EditText) convertView.findViewById(R.id.chat_bottom_edittext);
		editText.setText("");
		
		d1=(TextView)convertView.findViewById(R.id.d1);
		d2=(TextView)convertView.findViewById(R.id.d2);
		d3=(TextView)convertView.findViewById(R.id.d3);
		d4=(TextView)convertView.findViewById(R.id.d4);
		d5=(TextView)convertView.findViewById(R.id.d5);
		d6=(TextView)convertView.findViewById(R.id.d6);
		ImageView comment=(ImageView)convertView.findViewById(R.id.comment);
		
		likenu=(TextView)convertView.findViewById(R.id.likenu);
		TextView liker=(TextView)convertView.findViewById(R.id.liker);
		LinearLayout wd = (LinearLayout) convertView.findViewById(R.id.wd);
		final LinearLayout dz = (LinearLayout) convertView.findViewById(R.id.dz);
		like=(ImageView) convertView.findViewById(R.id.like);
		like1=(ImageView) convertView.findViewById(R.id.like1);
		// The field is reassigned for every row. The reply openers below pass this field, not
		// their own button1, when they rewire the send button.
		button = (Button) convertView.findViewById(R.id.chat_bottom_sendbutton);

		ImageView img_bottom = (ImageView) convertView.findViewById(R.id.chat_bottom);
		// Made visible only when a post has more than five comments. Tapping it opens
		// CommentActivity with the whole post.
		this.ago = (LinearLayout) convertView.findViewById(R.id.ago);//回复页
		//获取对象
		bean=list.get(position);

		// The seven-argument constructor leaves commentIndex at -1 and button1 null, so sending
		// from this listener posts a top-level comment on the post.
		button.setOnClickListener(new AreaListener(position,bean.getId(),null,null,linearLayout,linearLayout2,editText));
		// The comment icon and chat_bottom both open the reply bar for a top-level comment (index
		// -1). They also carry the send button so that they can rewire its listener when tapped.
		comment.setOnClickListener(new AreaListener(position,bean.getId(),null,null,linearLayout,linearLayout2,editText,-1,button));
		img_bottom.setOnClickListener(new AreaListener(position,bean.getId(),null,null,linearLayout,linearLayout2, editText,-1,button));
		// The more-comments link needs only the position; url stays null.
		this.ago.setOnClickListener(new AreaListener(position,null));

		// praiseState "1" shows the filled icon like1 and "0" the empty icon like. Any other value
		// leaves both icons as inflated, and a null state throws.
		if(bean.getPraiseState().equals("1")){
			like1.setVisibility(View.VISIBLE);
			like.setVisibility(View.GONE);		
		}else if(bean.getPraiseState().equals("0")){
			like.setVisibility(View.VISIBLE);
			like1.setVisibility(View.GONE);
		}

		// Both icons get a listener holding both views, so either tap can swap them at once,
		// before the request returns.
		like1.setOnClickListener(new AreaListener(position,bean.getId(),like,like1,null,null,null));
		like.setOnClickListener(new AreaListener(position,bean.getId(),like,like1,null,null,null));
		//判断自己是否点过赞

		String praiseCountText = "<font color= '#636363'>等" + htmlText(bean.getPraiseCnt())
				+ "人觉得很赞</font>";
		// praiseCountText closes the liker line as grey text "等N人觉得很赞", with N taken from
		// getPraiseCnt. likerNames collects the orange, HTML-escaped names of likers other than
		// the current user.
		StringBuffer likerNames = new StringBuffer();

		// With two or more likers, every name except the last is followed by "、". The current
		// user, matched by real name, is left out of the names and recorded in flag so the line
		// can start with "我". Example: for [A, Me, B] the loop gives "A、" and sets flag at Me.
		if (bean.getPraiseList().size() > 1) {
			for (int i = 0; i < bean.getPraiseList().size() - 1; i++) {
				if (!ScmApplication.user.getReal_name().equals(bean.getPraiseList().get(i).getName())) {


					String likerName = "<font color= '#FF8800'>"

							+ htmlText(bean.getPraiseList().get(i).getName()) + "</font>";

					likerNames.append(likerName).append("、");// 当有多个用户点赞时

				} else {

					flag = 1;
				}

			}

			// The last liker is handled on its own so that no separator trails it. If the last
			// liker is the current user, the "、" left after the previous name is deleted instead:
			// for [A, Me] the buffer goes from "A、" to "A".
			if (!ScmApplication.user.getReal_name().equals(bean.getPraiseList().get(bean.getPraiseList().size() - 1).getName())) {

				String likerName = "<font color= '#FF8800'>"

						+ htmlText(bean.getPraiseList().get(bean.getPraiseList().size() - 1).getName()) + "</font>";

				likerNames.append(likerName);// 当有多个用户点赞时

			} else {

				likerNames.deleteCharAt(likerNames.length() - 1);
				flag = 1;

			}

			// With the user present, "我、" is put in front, so [A, Me, B] renders as 我、A、B followed
			// by the count text. flag is then reset so the shared field starts at 0 for the next
			// row.
			if (flag == 1) {
				praiseText=new StringBuffer();
				praiseText.append("<font color= '#FF8800'>我、</font>");
				praiseText.append(likerNames);
				praiseText.append(praiseCountText);		

				liker.setText(Html.fromHtml(new String(praiseText)));
				
				flag = 0;

			}else{

				// Without the current user, the names alone come before the count text, e.g.
				// "A、B等2人觉得很赞".
				likerNames.append(praiseCountText);

				liker.setText(Html.fromHtml(new String(likerNames)));
			}

		}else if (bean.getPraiseList().size() == 1) {

			// With exactly one liker, the name is shown unless it is the current user. In that
			// case flag is set and likerNames stays empty.
			if (!ScmApplication.user.getReal_name().equals(bean.getPraiseList().get(
					bean.getPraiseList().size() - 1).getName())) {

				String likerName = "<font color= '#FF8800'>"

						+ htmlText(bean.getPraiseList().get(bean.getPraiseList().size() - 1)
								.getName()) + "</font>";

				likerNames.append(likerName);

			} else {

				flag = 1;
			}

   	// A single liker who is the current user shows "我" with no separator, then the count text,
   	// because likerNames is empty here.
   	if (flag == 1) {

    				praiseText=new StringBuffer();
    				praiseText.append("<font color= '#FF8800'>我</font>");				
    				praiseText.append(likerNames);
    				praiseText.append(praiseCountText);
    	

					liker.setText(Html.fromHtml(new String(praiseText)));

					flag = 0;

				} else {

		 			// A single other liker renders as that name followed directly by the count
		 			// text.
		 			likerNames.append(praiseCountText);

					liker.setText(Html.fromHtml(new String(likerNames)));
				}

		} else {

			// With no likers, the LinearLayout dz is hidden and liker is left untouched.
			dz.setVisibility(View.GONE);
		}

		//判断回复数量
		if(bean.getCommentList().size()>0&&bean.getCommentList().size()<=5){
			
			//如果回复数不超过5
			if(bean.getCommentList().size()==1){

				// Comment i goes into line d(i+1), in list order. Each line is the orange sender
				// name, an optional "回复" plus the orange receiver name, a colon, and the comment
				// in black, with names and text HTML-escaped. Index 0 is always written as sender
				// and text only, with no receiver part.
				StringBuffer m= new StringBuffer();
				
				m.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(0).getSend_user_name())+"</font>");
				m.append(":");
				m.append("<font color= 'black'>"+htmlText(bean.getCommentList().get(0).getComment())+"</font>");
				commentText1 = new String(m);
				
				d1.setText(Html.fromHtml(commentText1));

				d1.setVisibility(View.VISIBLE);
			}else if(bean.getCommentList().size()==2){

				// Two comments: the first line as in the one-comment case, and the second line
				// adds the receiver check.
				StringBuffer m= new StringBuffer();
				
				m.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(0).getSend_user_name())+"</font>");
				m.append(":");
				m.append("<font color= 'black'>"+htmlText(bean.getCommentList().get(0).getComment())+"</font>");
				commentText1 = new String(m);
				
				d1.setText(Html.fromHtml(commentText1));
				
				d1.setVisibility(View.VISIBLE);
				
				StringBuffer n= new StringBuffer();
				n.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(1).getSend_user_name())+"</font>");
				
				// The receiver part is added only when the receiver name is non-null, not empty,
				// not a single space, and different from the current user's real name. So a reply
				// addressed to the user reads just "sender:text".
				if(bean.getCommentList().get(1).getReceive_user_name()!=null &&
						!bean.getCommentList().get(1).getReceive_user_name().equals("") &&
						!bean.getCommentList().get(1).getReceive_user_name().equals(" ")&&
						!ScmApplication.user.getReal_name().equals(bean.getCommentList().get(1).getReceive_user_name())){
					n.append("回复");
					n.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(1).getReceive_user_name())+"</font>");
				}
				
				n.append(":");
				n.append("<font color= 'black'>"+htmlText(bean.getCommentList().get(1).getComment())+"</font>");
				// The finished HTML is also kept in a field, but only the TextView set next is
				// read in this method.
				commentText2 = new String(n);
				
				d2.setText(Html.fromHtml(commentText2));	
				d2.setVisibility(View.VISIBLE);
				
			}else if(bean.getCommentList().size()==3){
				
				// Three comments: the same line format, extended to d3 for index 2.
				StringBuffer m= new StringBuffer();
				
				m.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(0).getSend_user_name())+"</font>");
				m.append(":");
				m.append("<font color= 'black'>"+htmlText(bean.getCommentList().get(0).getComment())+"</font>");
				commentText1 = new String(m);
				
				d1.setText(Html.fromHtml(commentText1));
				
				d1.setVisibility(View.VISIBLE);
				
				StringBuffer n= new StringBuffer();
				n.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(1).getSend_user_name())+"</font>");
				
				if(bean.getCommentList().get(1).getReceive_user_name()!=null &&
						!bean.getCommentList().get(1).getReceive_user_name().equals("") &&
						!bean.getCommentList().get(1).getReceive_user_name().equals(" ") &&
						!ScmApplication.user.getReal_name().equals(bean.getCommentList().get(1).getReceive_user_name())){
					n.append("回复");
					n.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(1).getReceive_user_name())+"</font>");
				}
				
				n.append(":");
				n.append("<font color= 'black'>"+htmlText(bean.getCommentList().get(1).getComment())+"</font>");
				commentText2 = new String(n);
				
				d2.setText(Html.fromHtml(commentText2));		
				d2.setVisibility(View.VISIBLE);
				
				StringBuffer p= new StringBuffer();
				p.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(2).getSend_user_name())+"</font>");
				if(bean.getCommentList().get(2).getReceive_user_name()!=null &&
						!bean.getCommentList().get(2).getReceive_user_name().equals("") &&
						!bean.getCommentList().get(2).getReceive_user_name().equals(" ")&&
						!ScmApplication.user.getReal_name().equals(bean.getCommentList().get(2).getReceive_user_name())){
					p.append("回复");
					p.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(2).getReceive_user_name())+"</font>");
				}
				
				p.append(":");
				p.append("<font color= 'black'>"+htmlText(bean.getCommentList().get(2).getComment())+"</font>");
				commentText3 = new String(p);
				
				d3.setText(Html.fromHtml(commentText3));
				
				 d3.setVisibility(View.VISIBLE);
			}else if(bean.getCommentList().size()==4){
				
				// Four comments: the same format down to d4. Each receiver check looks at its own
				// index.
				StringBuffer m= new StringBuffer();
				
				m.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(0).getSend_user_name())+"</font>");
				m.append(":");
				m.append("<font color= 'black'>"+htmlText(bean.getCommentList().get(0).getComment())+"</font>");
				commentText1 = new String(m);
				
				d1.setText(Html.fromHtml(commentText1));
				
				d1.setVisibility(View.VISIBLE);
				
				StringBuffer n= new StringBuffer();
				n.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(1).getSend_user_name())+"</font>");
				
				if(bean.getCommentList().get(1).getReceive_user_name()!=null &&
						!bean.getCommentList().get(1).getReceive_user_name().equals("") &&
						!bean.getCommentList().get(1).getReceive_user_name().equals(" ")&&
						!ScmApplication.user.getReal_name().equals(bean.getCommentList().get(1).getReceive_user_name())){
					n.append("回复");
					n.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(1).getReceive_user_name())+"</font>");
				}
				n.append(":");
				n.append("<font color= 'black'>"+htmlText(bean.getCommentList().get(1).getComment())+"</font>");
				commentText2 = new String(n);
				
				d2.setText(Html.fromHtml(commentText2));		
				d2.setVisibility(View.VISIBLE);
				
				StringBuffer p= new StringBuffer();
				p.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(2).getSend_user_name())+"</font>");
	
				if(bean.getCommentList().get(2).getReceive_user_name()!=null &&
						!bean.getCommentList().get(2).getReceive_user_name().equals("") &&
						!bean.getCommentList().get(2).getReceive_user_name().equals(" ")&&
						!ScmApplication.user.getReal_name().equals(bean.getCommentList().get(2).getReceive_user_name())){
					p.append("回复");
					p.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(2).getReceive_user_name())+"</font>");
				}
	
				p.append(":");
				p.append("<font color= 'black'>"+htmlText(bean.getCommentList().get(2).getComment())+"</font>");
				commentText3 = new String(p);
				
				d3.setText(Html.fromHtml(commentText3));			
				d3.setVisibility(View.VISIBLE);
				
				StringBuffer q= new StringBuffer();
				q.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(3).getSend_user_name())+"</font>");
				if(bean.getCommentList().get(3).getReceive_user_name()!=null &&
						!bean.getCommentList().get(3).getReceive_user_name().equals("") &&
						!bean.getCommentList().get(3).getReceive_user_name().equals(" ")&&
						!ScmApplication.user.getReal_name().equals(bean.getCommentList().get(3).getReceive_user_name())){
					q.append("回复");
					q.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(3).getReceive_user_name())+"</font>");
				}
				q.append(":");
				q.append("<font color= 'black'>"+htmlText(bean.getCommentList().get(3).getComment())+"</font>");
				commentText4 = new String(q);
				
				d4.setText(Html.fromHtml(commentText4));
				
				d4.setVisibility(View.VISIBLE);
			}else if(bean.getCommentList().size()==5){
				
				// Five comments fill d1 to d5, which is the most the short form shows.
				StringBuffer m= new StringBuffer();
				
				m.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(0).getSend_user_name())+"</font>");
				m.append(":");
				m.append("<font color= 'black'>"+htmlText(bean.getCommentList().get(0).getComment())+"</font>");
				commentText1 = new String(m);
				
				d1.setText(Html.fromHtml(commentText1));
				
				d1.setVisibility(View.VISIBLE);
				
				StringBuffer n= new StringBuffer();
				
				n.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(1).getSend_user_name())+"</font>");
				
				if(bean.getCommentList().get(1).getReceive_user_name()!=null &&
						!bean.getCommentList().get(1).getReceive_user_name().equals("") &&
						!bean.getCommentList().get(1).getReceive_user_name().equals(" ")&&
						!ScmApplication.user.getReal_name().equals(bean.getCommentList().get(1).getReceive_user_name())){
					n.append("回复");
					n.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(1).getReceive_user_name())+"</font>");
				}
				n.append(":");
				n.append("<font color= 'black'>"+htmlText(bean.getCommentList().get(1).getComment())+"</font>");
				commentText2 = new String(n);
				
				d2.setText(Html.fromHtml(commentText2));		
				d2.setVisibility(View.VISIBLE);
				
				
				StringBuffer p= new StringBuffer();
				p.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(2).getSend_user_name())+"</font>");
				if(bean.getCommentList().get(2).getReceive_user_name()!=null &&
						!bean.getCommentList().get(2).getReceive_user_name().equals("") &&
						!bean.getCommentList().get(2).getReceive_user_name().equals(" ")&&
						!ScmApplication.user.getReal_name().equals(bean.getCommentList().get(2).getReceive_user_name())){
					p.append("回复");
					p.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(2).getReceive_user_name())+"</font>");
				}
				p.append(":");
				p.append("<font color= 'black'>"+htmlText(bean.getCommentList().get(2).getComment())+"</font>");
				commentText3 = new String(p);
				
				d3.setText(Html.fromHtml(commentText3));			
				d3.setVisibility(View.VISIBLE);
							
				
				StringBuffer q= new StringBuffer();
				q.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(3).getSend_user_name())+"</font>");
				if(bean.getCommentList().get(3).getReceive_user_name()!=null &&
						!bean.getCommentList().get(3).getReceive_user_name().equals("") &&
						!bean.getCommentList().get(3).getReceive_user_name().equals(" ")&&
						!ScmApplication.user.getReal_name().equals(bean.getCommentList().get(3).getReceive_user_name())){
					q.append("回复");
					q.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(3).getReceive_user_name())+"</font>");
				}
				q.append(":");
				q.append("<font color= 'black'>"+htmlText(bean.getCommentList().get(3).getComment())+"</font>");
				commentText4 = new String(q);
				
				d4.setText(Html.fromHtml(commentText4));
				
				d4.setVisibility(View.VISIBLE);
				
				
				StringBuffer r= new StringBuffer();
				r.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(4).getSend_user_name())+"</font>");
				
				if(bean.getCommentList().get(4).getReceive_user_name()!=null &&
						!bean.getCommentList().get(4).getReceive_user_name().equals("") &&
						!bean.getCommentList().get(4).getReceive_user_name().equals(" ")&&
						!ScmApplication.user.getReal_name().equals(bean.getCommentList().get(4).getReceive_user_name())){
					r.append("回复");
					r.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(4).getReceive_user_name())+"</font>");
				}
				
				r.append(":");
				r.append("<font color= 'black'>"+htmlText(bean.getCommentList().get(4).getComment())+"</font>");
				commentText5 = new String(r);
				
				d5.setText(Html.fromHtml(commentText5));
				
				d5.setVisibility(View.VISIBLE);
			}
			// Each comment line gets a listener holding its index into getCommentList, so a tap
			// targets the sender of the comment shown there. These are attached to all five lines
			// whatever the count, and the indices 0 to 4 match list positions.
			d1.setOnClickListener(new AreaListener(position,bean.getId(),null,null,linearLayout,linearLayout2,editText,0,button));
			d2.setOnClickListener(new AreaListener(position,bean.getId(),null,null,linearLayout,linearLayout2,editText,1,button));
			d3.setOnClickListener(new AreaListener(position,bean.getId(),null,null,linearLayout,linearLayout2,editText,2,button));
			d4.setOnClickListener(new AreaListener(position,bean.getId(),null,null,linearLayout,linearLayout2,editText,3,button));
			d5.setOnClickListener(new AreaListener(position,bean.getId(),null,null,linearLayout,linearLayout2,editText,4,button));

		}else if(bean.getCommentList().size()>5){
			// Above five comments, the more-comments link appears and only the last five are
			// shown. With 8 comments, commentCount-5 is 3, so d1 to d5 show indices 3 to 7.
			this.ago.setVisibility(View.VISIBLE);
			//如果回复数大于5
			int commentCount=bean.getCommentList().size();

			StringBuffer k= new StringBuffer();
			
			// Unlike the short form, the first displayed line here also gets the receiver check,
			// because it is usually not the post's first comment.
			k.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(commentCount-5).getSend_user_name())+"</font>");
			
			if(bean.getCommentList().get(commentCount-5).getReceive_user_name()!=null &&
					!bean.getCommentList().get(commentCount-5).getReceive_user_name().equals("") &&
					!bean.getCommentList().get(commentCount-5).getReceive_user_name().equals(" ")&&
					!ScmApplication.user.getReal_name().equals(bean.getCommentList().get(commentCount-5).getReceive_user_name())){
				k.append("回复");
				k.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(commentCount-5).getReceive_user_name())+"</font>");
			}
			k.append(":");
			k.append("<font color= 'black'>"+htmlText(bean.getCommentList().get(commentCount-5).getComment())+"</font>");
			commentText1 = new String(k);
			
			d1.setText(Html.fromHtml(commentText1));
			
			d1.setVisibility(View.VISIBLE);
			
			// Same format for the second-to-display comment, at commentCount-4.
			StringBuffer k1= new StringBuffer();
			
			k1.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(commentCount-4).getSend_user_name())+"</font>");
			
			if(bean.getCommentList().get(commentCount-4).getReceive_user_name()!=null &&
					!bean.getCommentList().get(commentCount-4).getReceive_user_name().equals("") &&
					!bean.getCommentList().get(commentCount-4).getReceive_user_name().equals(" ")&&
					!ScmApplication.user.getReal_name().equals(bean.getCommentList().get(commentCount-4).getReceive_user_name())){
				k1.append("回复");
				k1.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(commentCount-4).getReceive_user_name())+"</font>");
			}
			k1.append(":");
			k1.append("<font color= 'black'>"+htmlText(bean.getCommentList().get(commentCount-4).getComment())+"</font>");
			commentText2 = new String(k1);
			
			d2.setText(Html.fromHtml(commentText2));
			
			d2.setVisibility(View.VISIBLE);
			
			
			// commentCount-3 is the middle of the five shown comments.
			StringBuffer k2= new StringBuffer();
			
			k2.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(commentCount-3).getSend_user_name())+"</font>");
			if(bean.getCommentList().get(commentCount-3).getReceive_user_name()!=null &&
					!bean.getCommentList().get(commentCount-3).getReceive_user_name().equals("") &&
					!bean.getCommentList().get(commentCount-3).getReceive_user_name().equals(" ")&&
					!ScmApplication.user.getReal_name().equals(bean.getCommentList().get(commentCount-3).getReceive_user_name())){
				k2.append("回复");
				k2.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(commentCount-3).getReceive_user_name())+"</font>");
			}
			k2.append(":");
			k2.append("<font color= 'black'>"+htmlText(bean.getCommentList().get(commentCount-3).getComment())+"</font>");
			commentText3 = new String(k2);
			
			d3.setText(Html.fromHtml(commentText3));
			
			d3.setVisibility(View.VISIBLE);
			
			// commentCount-2 is the second-newest comment.
			StringBuffer k3= new StringBuffer();
			k3.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(commentCount-2).getSend_user_name())+"</font>");
			if(bean.getCommentList().get(commentCount-2).getReceive_user_name()!=null &&
					!bean.getCommentList().get(commentCount-2).getReceive_user_name().equals("") &&
					!bean.getCommentList().get(commentCount-2).getReceive_user_name().equals(" ")&&
					!ScmApplication.user.getReal_name().equals(bean.getCommentList().get(commentCount-2).getReceive_user_name())){
				k3.append("回复");
				k3.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(commentCount-2).getReceive_user_name())+"</font>");
			}
			k3.append(":");
			k3.append("<font color= 'black'>"+htmlText(bean.getCommentList().get(commentCount-2).getComment())+"</font>");
			commentText4 = new String(k3);
			
			d4.setText(Html.fromHtml(commentText4));
			
			d4.setVisibility(View.VISIBLE);
			
			// commentCount-1 is the newest comment, shown last in d5.
			StringBuffer k4= new StringBuffer();
			k4.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(commentCount-1).getSend_user_name())+"</font>");
			if(bean.getCommentList().get(commentCount-1).getReceive_user_name()!=null &&
					!bean.getCommentList().get(commentCount-1).getReceive_user_name().equals("") &&
					!bean.getCommentList().get(commentCount-1).getReceive_user_name().equals(" ")&&
					!ScmApplication.user.getReal_name().equals(bean.getCommentList().get(commentCount-1).getReceive_user_name())){
				k4.append("回复");
				k4.append("<font color= '#FF8800'>"+htmlText(bean.getCommentList().get(commentCount-1).getReceive_user_name())+"</font>");
			}
			k4.append(":");
			k4.append("<font color= 'black'>"+htmlText(bean.getCommentList().get(commentCount-1).getComment())+"</font>");
			commentText5 = new String(k4);
			
			d5.setText(Html.fromHtml(commentText5));
			
			d5.setVisibility(View.VISIBLE);

			// The indices stay absolute, so with 8 comments the d1 listener targets index 3,
			// matching the text d1 shows.
			d1.setOnClickListener(new AreaListener(position,bean.getId(),null,null,linearLayout,linearLayout2,editText,commentCount-5,button));
			d2.setOnClickListener(new AreaListener(position,bean.getId(),null,null,linearLayout,linearLayout2,editText,commentCount-4,button));
			d3.setOnClickListener(new AreaListener(position,bean.getId(),null,null,linearLayout,linearLayout2,editText,commentCount-3,button));
			d4.setOnClickListener(new AreaListener(position,bean.getId(),null,null,linearLayout,linearLayout2,editText,commentCount-2,button));
			d5.setOnClickListener(new AreaListener(position,bean.getId(),null,null,linearLayout,linearLayout2,editText,commentCount-1,button));

		}

		// getPraiseCnt returns a String (it also feeds htmlText), so this sets text rather than
		// looking up a resource id.
		likenu.setText(bean.getPraiseCnt());
		name.setText(bean.getUser_name());
		time.setText(bean.getDate());
		shareContent.setText(bean.getMessage());
		// 设置头像
		AppTools.setImageViewAvatar(avadar, bean.getUser_image(),"0");
		//删除分享(如果是本人的)
		if(bean.getUser_id().equals(ScmApplication.user.getId())){
			// Delete is offered only when the post's user id equals the logged-in user's id. The
			// listener carries the share id in its url field, and the confirm dialog later sends
			// it to the handler.
			shareDelete.setVisibility(View.VISIBLE);
			shareDelete.setOnClickListener(new AreaListener(position,bean.getId()));
		}else{
			shareDelete.setVisibility(View.GONE);
		}
		// Holds this post's large-image URLs in order. Every thumbnail listener shares the same
		// list so the gallery can page through them, while the tapped index goes in the extra n.
		List<String> pathList=new ArrayList<String>();//分享的大图路径集合
		//按图片数量显示
		switch (bean.getImages().size()) {
		// One image: the small image goes into imageView1, the large one into pathList, and the
		// other two views are hidden.
		case 1:
			pathList.add(bean.getImages().get(0).getBigImage());
			AppTools.setImageViewAvatar(imageView1, bean.getImages().get(0).getImage(),"1");
			
			imageView2.setVisibility(View.GONE);
			imageView3.setVisibility(View.GONE);
			
			imageView1.setOnClickListener(new AreaListener(position,bean.getImages().get(0).getBigImage(),pathList));
			
			break;
		// Two images fill the first two views; the third is hidden.
		case 2:
			pathList.add(bean.getImages().get(0).getBigImage());
			pathList.add(bean.getImages().get(1).getBigImage());
			
			AppTools.setImageViewAvatar(imageView1, bean.getImages().get(0).getImage(),"1");
			AppTools.setImageViewAvatar(imageView2, bean.getImages().get(1).getImage(),"1");

			imageView1.setOnClickListener(new AreaListener(position,bean.getImages().get(0).getBigImage(),pathList));
			imageView2.setOnClickListener(new AreaListener(position,bean.getImages().get(1).getBigImage(),pathList));
			
			imageView3.setVisibility(View.GONE);
			
			break;
		// Three images fill all three views, and each listener's index matches its position in
		// pathList.
		case 3:
			pathList.add(bean.getImages().get(0).getBigImage());
			pathList.add(bean.getImages().get(1).getBigImage());
			pathList.add(bean.getImages().get(2).getBigImage());
			
			AppTools.setImageViewAvatar(imageView1, bean.getImages().get(0).getImage(),"1");
			AppTools.setImageViewAvatar(imageView2, bean.getImages().get(1).getImage(),"1");
			AppTools.setImageViewAvatar(imageView3, bean.getImages().get(2).getImage(),"1");
			
			imageView1.setOnClickListener(new AreaListener(position,bean.getImages().get(0).getBigImage(),pathList));
			imageView2.setOnClickListener(new AreaListener(position,bean.getImages().get(1).getBigImage(),pathList));
			imageView3.setOnClickListener(new AreaListener(position,bean.getImages().get(2).getBigImage(),pathList));
			
			break;
		// Zero images, or more than three, hide all three thumbnails, so a post with four or more
		// images shows none.
		default:
			imageView1.setVisibility(View.GONE);
			imageView2.setVisibility(View.GONE);
			imageView3.setVisibility(View.GONE);
			break;
		}
		return convertView;
	}

	/**
	 * One click handler for every tappable view in a row. onClick branches on the clicked view's
	 * id, so the fields that matter depend on which constructor built the instance: position and
	 * url for delete and the more-comments link, the two icons for likes, the bars, edit text,
	 * comment index and send button for replies, and pathList for images. Fields a constructor
	 * leaves unset stay null, and a branch that needs them would throw.
	 */
	class AreaListener implements View.OnClickListener{
		
		private int pos;
		private String url;
		private ImageView likeIcon = null;
		private ImageView likedIcon = null;
		private LinearLayout linearLayout1;
		private LinearLayout  linearLayout2;
		private EditText editText1 = null;
		/**
		 * -1 means a comment on the post itself. 0 or more is an index into the post's comment
		 * list, and the sender of that comment becomes the reply target.
		 */
		private int commentIndex = -1;
		private  Button button1;
		private List<String> pathList;
		private Boolean keyBoard= true;
		private LinearLayout line = null;
		private int preHeight = 0;
		
		AreaListener(){
			
		}
		
		/**
		 * Used for delete, where url is the share id, and for the more-comments link, where url is
		 * null.
		 */
		AreaListener(int position,String url){
			this.pos = position;
			this.url = url;
		}
		
		/**
		 * Used for the like icons, with the bars and edit text null, and for the row's initial
		 * send button, with the icons null.
		 */
		AreaListener(int position,String url,ImageView likeIcon,ImageView likedIcon,LinearLayout linearLayout1,LinearLayout linearLayout2,EditText editText1){
			this.pos = position;
			this.url = url;
			this.likeIcon = likeIcon;
			this.likedIcon = likedIcon;
			this.linearLayout1  = linearLayout1;
			this.linearLayout2 = linearLayout2;
			this.editText1 = editText1;
		}
		
		/**
		 * Used by the reply openers. button is the send button that the opener rewires when
		 * tapped.
		 */
		AreaListener(int position,String url,ImageView likeIcon,ImageView likedIcon,LinearLayout linearLayout1,LinearLayout linearLayout2,EditText editText1,int commentIndex,Button button){
			this.pos = position;
			this.url = url;
			this.likeIcon = likeIcon;
			this.likedIcon = likedIcon;
			this.linearLayout1  = linearLayout1;
			this.linearLayout2 = linearLayout2;
			this.editText1 = editText1;
			this.commentIndex = commentIndex;
			this.button1 = button;
		}
		
		AreaListener(int position,String url,ImageView likeIcon,ImageView likedIcon,LinearLayout linearLayout1,LinearLayout linearLayout2,EditText editText1,LinearLayout line){
			this.pos = position;
			this.url = url;
			this.likeIcon = likeIcon;
			this.likedIcon = likedIcon;
			this.linearLayout1  = linearLayout1;
			this.linearLayout2 = linearLayout2;
			this.editText1 = editText1;
			this.line = line;
		}
		
		/**
		 * Used for thumbnails. The view's id, not url, picks the gallery start index.
		 */
		AreaListener(int position,String url,List<String> pathList){
			this.pos = position;
			this.url = url;
			this.pathList = pathList;
		}
		
		@TargetApi(Build.VERSION_CODES.LOLLIPOP)
		@Override
		public void onClick(View view) {
			// Because one class serves every view in the row, the clicked view's id alone selects
			// the action.
			switch (view.getId()) {
			case R.id.chat_bottom://发表回复
				// ListView positions count header views, so pos+2 is shifted by two from the
				// adapter position. The row is placed at a top offset of the list height minus 20
				// pixels, which puts it near the bottom edge, above the input bar.
				MainShareFragment.mListView.setSelectionFromTop(pos+2, MainShareFragment.mListView.getHeight()-20);
				linearLayout1.setVisibility(View.VISIBLE);
				linearLayout2.setVisibility(View.GONE);    //视图隐藏
				// Clearing focus and then requesting it forces a new focus change even if the edit
				// text already had focus.
				editText1.clearFocus();
				editText1.requestFocus();
				editText1.setHint("");
				editText1.setText("");

				// Rewires the row's send button for a top-level comment (-1). bean.getId() is
				// passed as url, but the send branch reads the share id from list.get(pos), not
				// from url.
				button1.setOnClickListener(new AreaListener(pos,bean.getId(),null,null,linearLayout1,
						linearLayout2,editText1,-1,button));
				
				inputMethodManager = (InputMethodManager) editText1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				// toggleSoftInput opens the keyboard when it is hidden, which is the expected
				// state after the bar was closed. HIDE_NOT_ALWAYS is the hide flag for the toggle.
				inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

				// Installs a one-shot touch listener on the shared list view. The first down or
				// move event closes the reply bar, hides the keyboard and removes the listener.
				// Other actions only clear focus. Returning false lets the list still scroll on
				// the same gesture.
				MainShareFragment.mListView.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
							switch (event.getAction()) {
					        case MotionEvent.ACTION_DOWN:
					        	 editText1.clearFocus();
									linearLayout1.setVisibility(View.GONE);
									linearLayout2.setVisibility(View.VISIBLE);
									inputMethodManager = (InputMethodManager) editText1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
									inputMethodManager.hideSoftInputFromWindow(editText1.getWindowToken(), 0);
									MainShareFragment.mListView.setOnTouchListener(null);
					            break;
					        case MotionEvent.ACTION_MOVE:
					        	 editText1.clearFocus();
									linearLayout1.setVisibility(View.GONE);
									linearLayout2.setVisibility(View.VISIBLE);
									inputMethodManager = (InputMethodManager) editText1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
									inputMethodManager.hideSoftInputFromWindow(editText1.getWindowToken(), 0);
									MainShareFragment.mListView.setOnTouchListener(null);
					            break;
					        default:
					        	 editText1.clearFocus();
					            break;
					        }

							return false;
						}
					});
				
				break;
			// Swaps the icons at once, before the server answers, then posts a Like with
			// praise_type "praise" as JSON under request id 2. Message 19 carries the row position
			// in id and the share id in date, reusing ShareModel as a carrier.
			case R.id.like:
				likedIcon.setVisibility(View.VISIBLE);
				likeIcon.setVisibility(View.GONE);
				
				likeEntity=new Like();
				likeEntity.setPraise_type("praise");
				likeEntity.setShare_id(list.get(pos).getId());
				likeEntity.setRank_name(ScmApplication.user.getRank_name());
				likeEntity.setUser_id(ScmApplication.user.getId());
				sendInfoReset1(JsonUtil.getGsonInstance().toJson(likeEntity));
				ShareModel shareModel1=new ShareModel();
				shareModel1.setId(String.valueOf(pos));
				shareModel1.setDate(list.get(pos).getId());
				mHandler.sendMessage(mHandler.obtainMessage(19,shareModel1));
				break;
			// Unlike mirrors like: the icons swap back and the same endpoint gets praise_type
			// "cancle", the exact string sent, under the same request id 2.
			case R.id.like1:
				likeIcon.setVisibility(View.VISIBLE);
				likedIcon.setVisibility(View.GONE);
				likeEntity=new Like();
				likeEntity.setPraise_type("cancle");
				likeEntity.setShare_id(list.get(pos).getId());
				likeEntity.setRank_name(ScmApplication.user.getRank_name());
				likeEntity.setUser_id(ScmApplication.user.getId());
				sendInfoReset1(JsonUtil.getGsonInstance().toJson(likeEntity));
				ShareModel shareModel2=new ShareModel();
				shareModel2.setId(String.valueOf(pos));
				shareModel2.setDate(list.get(pos).getId());
				mHandler.sendMessage(mHandler.obtainMessage(19,shareModel2));
				break;
				
			// The whole ShareModel goes as extra url1, which compiles only because ShareModel is
			// accepted by an Intent putExtra overload. The position and classId travel with it.
			case R.id.ago:
				Intent intent = new Intent(context,CommentActivity.class);
				intent.putExtra("url1", list.get(pos));
				intent.putExtra("position", pos);
				intent.putExtra("classId", classId);
				context.startActivity(intent);
				break;
			// Text that is empty or only whitespace is rejected with a toast before anything is
			// built, and the bar stays open.
			case R.id.chat_bottom_sendbutton:
				if(editText1.getText().toString().trim().equals("")){
					Toast.makeText(context, "回复不能为空", Toast.LENGTH_SHORT).show();

					return;
				}
			
				
				// The user id, rank name, share id and trimmed text are set for both kinds of
				// comment; only the receiver fields differ below.
				shareComment = new SComments();
				
				shareComment.setUser_id(ScmApplication.user.getId());
				shareComment.setRank_name(ScmApplication.user.getRank_name());
				shareComment.setShare_id(list.get(pos).getId());
				shareComment.setShare_comment(editText1.getText().toString().trim());
				// For a top-level comment, the receiver fields are empty strings. The bar closes,
				// the comment goes out under request id 3, the handler gets message 19, and the
				// touch listener is removed because the bar is already closed.
				if(commentIndex == -1){
					shareComment.setReceiverUser_id("");
					shareComment.setReceiverRank_name("");
					linearLayout1.setVisibility(View.GONE);
					linearLayout2.setVisibility(View.VISIBLE);
					sendInfoReset2(JsonUtil.getGsonInstance().toJson(shareComment));
					
					
					ShareModel shareModel =new ShareModel();
					shareModel.setId(String.valueOf(pos));
					shareModel.setDate(list.get(pos).getId());
				mHandler.sendMessage(mHandler.obtainMessage(19,shareModel));
					MainShareFragment.mListView.setOnTouchListener(null);
				}else{
					// A reply to one's own comment is refused by comparing the target comment's
					// sender id with the logged-in id. In that case the bar stays open and nothing
					// is sent.
					if(list.get(pos).getCommentList().get(commentIndex).getSend_user_id().equals(ScmApplication.user.getId())){
						Toast.makeText(context, "不能回复自己", Toast.LENGTH_SHORT).show();
						return;
					}
					
					// The receiver of the reply is the sender of the tapped comment, by id and
					// rank name, so a reply to a reply addresses its sender, not the earlier
					// receiver.
					shareComment.setReceiverUser_id(list.get(pos).getCommentList().get(commentIndex).getSend_user_id());
					shareComment.setReceiverRank_name(list.get(pos).getCommentList().get(commentIndex).getSend_user_rank_name());
					linearLayout1.setVisibility(View.GONE);
				
					linearLayout2.setVisibility(View.VISIBLE);
					sendInfoReset2(JsonUtil.getGsonInstance().toJson(shareComment));
					ShareModel shareModel =new ShareModel();
					shareModel.setId(String.valueOf(pos));
					shareModel.setDate(list.get(pos).getId());
					
				mHandler.sendMessage(mHandler.obtainMessage(19,shareModel));
					MainShareFragment.mListView.setOnTouchListener(null);
				}
				
				break;
			// Opens the reply bar aimed at comment commentIndex, scrolling the row near the bottom
			// as the comment icon does. The hint names the target and the send button is rewired
			// with this index so the send branch fills the receiver fields.
			case R.id.d1:
				MainShareFragment.mListView.setSelectionFromTop(pos+2, MainShareFragment.mListView.getHeight()-20);
				
				linearLayout1.setVisibility(View.VISIBLE);

				linearLayout2.setVisibility(View.GONE);
				
				editText1.clearFocus();
				
				editText1.requestFocus();
				editText1.setText("");

	// The hint shows "回复" plus the sender of the tapped comment and a colon. For example, index 3
	// with sender X gives "回复X:". The index is absolute, so it matches the line tapped in the
	// more-than-five layout too.
	editText1.setHint("回复"+list.get(pos).getCommentList().get(commentIndex).getSend_user_name() + ":");
		
				
				inputMethodManager = (InputMethodManager) editText1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				
				
				// Rewires the send button with this listener's commentIndex, so the next send
				// replies to that comment instead of posting a top-level one.
				button1.setOnClickListener(new AreaListener(pos,bean.getId(),null,null,linearLayout1,
						linearLayout2,editText1,commentIndex,button));
				
				// The same one-shot touch listener as in chat_bottom: the first down or move
				// closes the bar, hides the keyboard and removes itself.
				MainShareFragment.mListView.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
				        case MotionEvent.ACTION_DOWN:

				        	editText1.clearFocus();
							linearLayout1.setVisibility(View.GONE);
							linearLayout2.setVisibility(View.VISIBLE);
							inputMethodManager = (InputMethodManager) editText1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
							inputMethodManager.hideSoftInputFromWindow(editText1.getWindowToken(), 0);
							MainShareFragment.mListView.setOnTouchListener(null);
				            break;
				        case MotionEvent.ACTION_MOVE:
				        	editText1.clearFocus();
							linearLayout1.setVisibility(View.GONE);
							linearLayout2.setVisibility(View.VISIBLE);
							inputMethodManager = (InputMethodManager) editText1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
							inputMethodManager.hideSoftInputFromWindow(editText1.getWindowToken(), 0);
							MainShareFragment.mListView.setOnTouchListener(null);
				            break;
				        default:
				        	editText1.clearFocus();
				            break;
				        }

						return false;
					}
				});
				
				break;
			// Same steps as d1. Only the view id differs, and the target still comes from
			// commentIndex.
			case R.id.d2:
				MainShareFragment.mListView.setSelectionFromTop(pos+2, MainShareFragment.mListView.getHeight()-20);
				linearLayout1.setVisibility(View.VISIBLE);
				linearLayout2.setVisibility(View.GONE);
				editText1.clearFocus();
				editText1.requestFocus();
			editText1.setText("");

	editText1.setHint("回复"+list.get(pos).getCommentList().get(commentIndex).getSend_user_name() + ":");
				inputMethodManager = (InputMethodManager) editText1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);	
				button1.setOnClickListener(new AreaListener(pos,bean.getId(),null,null,linearLayout1,
						linearLayout2,editText1,commentIndex,button));
				MainShareFragment.mListView.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
				        case MotionEvent.ACTION_DOWN:
				        	 editText1.clearFocus();
								linearLayout1.setVisibility(View.GONE);
								linearLayout2.setVisibility(View.VISIBLE);
								inputMethodManager = (InputMethodManager) editText1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
								inputMethodManager.hideSoftInputFromWindow(editText1.getWindowToken(), 0);
								MainShareFragment.mListView.setOnTouchListener(null);
				            break;
				        case MotionEvent.ACTION_MOVE:
				        	 editText1.clearFocus();
								linearLayout1.setVisibility(View.GONE);
								linearLayout2.setVisibility(View.VISIBLE);
								inputMethodManager = (InputMethodManager) editText1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
								inputMethodManager.hideSoftInputFromWindow(editText1.getWindowToken(), 0);
								MainShareFragment.mListView.setOnTouchListener(null);
				            break;
				        default:
				        	 editText1.clearFocus();
				            break;
				        }

						return false;
					}
				});
				
				break;
			// Same steps as d1, for the third displayed comment line.
			case R.id.d3:
				MainShareFragment.mListView.setSelectionFromTop(pos+2, MainShareFragment.mListView.getHeight()-20);
				linearLayout1.setVisibility(View.VISIBLE);
				linearLayout2.setVisibility(View.GONE);
				editText1.clearFocus();
				editText1.requestFocus();
			editText1.setText("");

	editText1.setHint("回复"+list.get(pos).getCommentList().get(commentIndex).getSend_user_name() + ":");
				inputMethodManager = (InputMethodManager) editText1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			
				button1.setOnClickListener(new AreaListener(pos,bean.getId(),null,null,linearLayout1,
						linearLayout2,editText1,commentIndex,button));
				MainShareFragment.mListView.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
				        case MotionEvent.ACTION_DOWN:
				        	 editText1.clearFocus();
								linearLayout1.setVisibility(View.GONE);
								linearLayout2.setVisibility(View.VISIBLE);
								inputMethodManager = (InputMethodManager) editText1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
								inputMethodManager.hideSoftInputFromWindow(editText1.getWindowToken(), 0);
								MainShareFragment.mListView.setOnTouchListener(null);
				            break;
				        case MotionEvent.ACTION_MOVE:
				        	 editText1.clearFocus();
								linearLayout1.setVisibility(View.GONE);
								linearLayout2.setVisibility(View.VISIBLE);
								inputMethodManager = (InputMethodManager) editText1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
								inputMethodManager.hideSoftInputFromWindow(editText1.getWindowToken(), 0);
								MainShareFragment.mListView.setOnTouchListener(null);
				            break;
				        default:
				        	 editText1.clearFocus();
				            break;
				        }

						return false;
					}
				});
				break;
			// Same steps as d1, for the fourth displayed comment line.
			case R.id.d4:
				MainShareFragment.mListView.setSelectionFromTop(pos+2, MainShareFragment.mListView.getHeight()-20);
				linearLayout1.setVisibility(View.VISIBLE);
				linearLayout2.setVisibility(View.GONE);
				editText1.clearFocus();
				editText1.requestFocus();
			editText1.setText("");

	editText1.setHint("回复"+list.get(pos).getCommentList().get(commentIndex).getSend_user_name() + ":");
				inputMethodManager = (InputMethodManager) editText1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				button1.setOnClickListener(new AreaListener(pos,bean.getId(),null,null,linearLayout1,
						linearLayout2,editText1, commentIndex,button));
				MainShareFragment.mListView.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
				        case MotionEvent.ACTION_DOWN:
				        	 editText1.clearFocus();
								linearLayout1.setVisibility(View.GONE);
								linearLayout2.setVisibility(View.VISIBLE);
								inputMethodManager = (InputMethodManager) editText1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
								inputMethodManager.hideSoftInputFromWindow(editText1.getWindowToken(), 0);
								MainShareFragment.mListView.setOnTouchListener(null);
				            break;
				        case MotionEvent.ACTION_MOVE:
				        	 editText1.clearFocus();
								linearLayout1.setVisibility(View.GONE);
								linearLayout2.setVisibility(View.VISIBLE);
								inputMethodManager = (InputMethodManager) editText1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
								inputMethodManager.hideSoftInputFromWindow(editText1.getWindowToken(), 0);
								MainShareFragment.mListView.setOnTouchListener(null);
				            break;
				        default:
				        	 editText1.clearFocus();
				            break;
				        }

						return false;
					}
				});
				break;
			// Same steps as d1, for the fifth displayed comment line.
			case R.id.d5:
				MainShareFragment.mListView.setSelectionFromTop(pos+2, MainShareFragment.mListView.getHeight()-20);
				linearLayout1.setVisibility(View.VISIBLE);
				linearLayout2.setVisibility(View.GONE);
				editText1.clearFocus();
				editText1.requestFocus();
			editText1.setText("");

	editText1.setHint("回复"+list.get(pos).getCommentList().get(commentIndex).getSend_user_name() + ":");
				inputMethodManager = (InputMethodManager) editText1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				button1.setOnClickListener(new AreaListener(pos,bean.getId(),null,null,linearLayout1,
						linearLayout2,editText1,commentIndex,button));
				MainShareFragment.mListView.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
				        case MotionEvent.ACTION_DOWN:
				        	 editText1.clearFocus();
								linearLayout1.setVisibility(View.GONE);
								linearLayout2.setVisibility(View.VISIBLE);
								inputMethodManager = (InputMethodManager) editText1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
								inputMethodManager.hideSoftInputFromWindow(editText1.getWindowToken(), 0);
								MainShareFragment.mListView.setOnTouchListener(null);
				            break;
				        case MotionEvent.ACTION_MOVE:
				        	 editText1.clearFocus();
								linearLayout1.setVisibility(View.GONE);
								linearLayout2.setVisibility(View.VISIBLE);
								inputMethodManager = (InputMethodManager) editText1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
								inputMethodManager.hideSoftInputFromWindow(editText1.getWindowToken(), 0);
								MainShareFragment.mListView.setOnTouchListener(null);
				            break;
				        default:
				        	 editText1.clearFocus();
				            break;
				        }

						return false;
					}
				});
				break;
			// Behaves like chat_bottom: opens the bar with an empty hint and rewires the send
			// button for a top-level comment.
			case R.id.comment:
				MainShareFragment.mListView.setSelectionFromTop(pos+2, MainShareFragment.mListView.getHeight()-20);
				linearLayout1.setVisibility(View.VISIBLE);
				linearLayout2.setVisibility(View.GONE);    //视图隐藏
				editText1.clearFocus();
				editText1.requestFocus();
			editText1.setText("");

				editText1.setHint("");
				button1.setOnClickListener(new AreaListener(pos,bean.getId(),null,null,linearLayout1,
						linearLayout2,editText1,-1,button));
				
				inputMethodManager = (InputMethodManager) editText1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

				MainShareFragment.mListView.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
							switch (event.getAction()) {
					        case MotionEvent.ACTION_DOWN:
					        	 editText1.clearFocus();
									linearLayout1.setVisibility(View.GONE);
									linearLayout2.setVisibility(View.VISIBLE);
									inputMethodManager = (InputMethodManager) editText1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
									inputMethodManager.hideSoftInputFromWindow(editText1.getWindowToken(), 0);
									MainShareFragment.mListView.setOnTouchListener(null);
					            break;
					        case MotionEvent.ACTION_MOVE:
					        	 editText1.clearFocus();
									linearLayout1.setVisibility(View.GONE);
									linearLayout2.setVisibility(View.VISIBLE);
									inputMethodManager = (InputMethodManager) editText1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
									inputMethodManager.hideSoftInputFromWindow(editText1.getWindowToken(), 0);
									MainShareFragment.mListView.setOnTouchListener(null);
					            break;
					        default:
					        	 editText1.clearFocus();
					            break;
					        }

							return false;
						}
					});
				
				break;
			// Opens the gallery at index 0 of pathList. The cast to ArrayList holds because
			// getView always builds pathList as an ArrayList.
			case R.id.imageView1:	
				//打开图片预览
				Intent intent1=new Intent(context, GalleryLoadingActivity.class);
				intent1.putStringArrayListExtra("pathList", (ArrayList<String>)pathList);
				intent1.putExtra("n",0);
				context.startActivity(intent1);
				break;
			// Opens the gallery at index 1, which exists only when the post has two or three
			// images, the only cases where this listener is set.
			case R.id.imageView2:	
				//打开图片预览
				Intent intent2=new Intent(context, GalleryLoadingActivity.class);
				intent2.putExtra("n", 1);
				intent2.putStringArrayListExtra("pathList", (ArrayList<String>)pathList);
				context.startActivity(intent2);
				break;
			// Opens the gallery at index 2, set only for posts with exactly three images.
			case R.id.imageView3:	
				//打开图片预览
				Intent intent3=new Intent(context, GalleryLoadingActivity.class);
				intent3.putExtra("n", 2);
				intent3.putStringArrayListExtra("pathList", (ArrayList<String>)pathList);
				context.startActivity(intent3);
				break;
			// Asks for confirmation first. Cancel just dismisses the dialog. Delete sends message
			// 18 with the row position in id and the share id, held in url, in date. The adapter
			// does not remove the row itself.
			case R.id.delete://删除
				new AlertDialog.Builder(context).setTitle("提示").setMessage("是否删除分享信息？")
				.setNegativeButton(
			   		"取消",
			   		new DialogInterface.OnClickListener() {
			   			public void onClick(DialogInterface dialog,
			   					int which) {
			   				dialog.dismiss();
			   			}
			   		})
			   	.setPositiveButton(
			   		"删除",
			   		new DialogInterface.OnClickListener() {
			   			public void onClick(DialogInterface dialog,
			   					int which) {
			   				ShareModel shareModel=new ShareModel();
			   				shareModel.setId(String.valueOf(pos));
			   				shareModel.setDate(url);
			   				
			   				mHandler.sendMessage(mHandler.obtainMessage(18,shareModel));
			   				
			   			}
			   		}).show();
				break;
			default:
				break;
			}
		}
	}
	
	
	/**
	 * Escapes HTML special characters so names and comment text show literally inside the font
	 * markup. A null input returns null, which string concatenation then renders as "null".
	 */
	private static String htmlText(String text) {
		return text == null ? null : TextUtils.htmlEncode(text);
	}
	
	/**
	 * Posts str to the praise endpoint under request id 1. onPostExecute handles id 1 the same way
	 * as id 2.
	 */
	private void sendInfoReset(String str){
		String url="http://app.sharehost.example/api/SharePraise";
		// The adapter is the task's listener, so results come to onPostExecute. The id is set
		// before execute because that id is how onPostExecute tells requests apart.
		RequestTask requestTask=new RequestTask(this);
		requestTask.setId(1);
		addTask(requestTask);
		progressDialogFlag = true;
		requestTask.execute(url, new TypeToken<String>(){}, str, "");
	}
	
	/**
	 * Used for both like and unlike; the direction travels inside the JSON as praise_type.
	 */
	private void sendInfoReset1(String str){
		String url="http://app.sharehost.example/api/SharePraise";
		RequestTask requestTask=new RequestTask(this);
		requestTask.setId(2);
		addTask(requestTask);
		progressDialogFlag = true;
		requestTask.execute(url, new TypeToken<String>(){}, str, "");
	}
	
	/**
	 * Posts a serialised SComments to the comment endpoint under id 3, for both top-level comments
	 * and replies.
	 */
	private void sendInfoReset2(String str){
		String url="http://app.sharehost.example/api/ShareComment";
		RequestTask requestTask=new RequestTask(this);
		requestTask.setId(3);
		addTask(requestTask);
		progressDialogFlag = true;
		requestTask.execute(url, new TypeToken<String>(){}, str, "");
	}
	
	public void onPreExecute(Task<?, ?> sender) {
		
	}

	@Override
	public void onPostExecute(Task<?, ?> sender, Object[] results) {
		// Results are matched by the id set before execute. Ids 1 and 2 toast a failure when
		// results[0] equals the literal string "null", and show "不能再点赞了" when it equals "401003 "
		// exactly, trailing space included. Other results show nothing.
		switch (sender.getId()) {
		case 1:
			if (results[0] != null) {
				if (results[0].equals("null")) {
					Toast.makeText(context, "点赞失败", Toast.LENGTH_SHORT).show();
				} else if(results[0].equals("401003 ")){
					Toast.makeText(context, "不能再点赞了", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case 2:
			if (results[0] != null) {
				if (results[0].equals("null")) {
					Toast.makeText(context, "点赞失败", Toast.LENGTH_SHORT).show();
				} else if(results[0].equals("401003 ")){
					Toast.makeText(context, "不能再点赞了", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case 3:
			// Putting the constant first means a null results[0] simply matches neither case.
			// "success" shows the success toast and "null" the failure toast.
			if ("success".equals(results[0])) {
				Toast.makeText(context, "评论成功", Toast.LENGTH_SHORT).show();
			} else if ("null".equals(results[0])) {
				Toast.makeText(context, "评论失败", Toast.LENGTH_SHORT).show();
			} break;
		default:
			break;
		}
	}

	@Override
	public void onProgressUpdate(Task<?, ?> sender, String... values) {
		
	}
	
	/**
	 * Appends every started task to m_tasks, creating the list on first use.
	 */
	public void addTask(Task<?, ?> task) {
		if (m_tasks == null)
			m_tasks = new ArrayList<Task<?, ?>>();
		m_tasks.add(task);
	}

}
