/*
 * Requests statistics for one shop through UserService and copies the returned values onto the
 * shared MyApplication.userInfoModels object. It then posts a ShowMineInfoMsg on the default
 * EventBus, tagged with the caller's type string. The class is also the response type: the
 * subscriber reads the received instance's private fields directly, because the class has no
 * accessors. On a failed request, only a message with true is posted and nothing is copied.
 */
package com.nortatia.brillianceadshop.model.user;

import android.content.Context;

import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.model.msg.ShowMineInfoMsg;
import com.my.base.commonui.network.RxSubscriber;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ShopCalculateModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String openingWeek;
	private String openingHour;
	private int shopReceiveCount;
	private int shopSendCount;
	private String newShopNo;
	private int sound;
	private int vipIsEnd;
	private long endTime;
	private int referShop;
	private int userBankCount;
	private int shopActive;
	private int fansCount;
	private String soundPushHour;
	private String soundPushWeek;
	private String shopFeature;
	private ArrayList<UserInfoModel.PhysicalLabels> physicalLabels;
	private float grade;
	private int commentCount;
	private double dayIncome;
	private String shopNotice;

	/**
	 * This no-argument constructor is used as the fallback when the response body is null.
	 */
	public ShopCalculateModel() {
		super();
	}

	public static void selectShopStatisticsMsg(final Context context, long shopId, int area, int vipUser, final String type) {
		// An area of -1 is sent as an empty string, and any other value as its decimal text: -1
		// gives "", and 12 gives "12".
		new UserService().selectShopStatisticsMsg(shopId, area == -1 ? "" : String.valueOf(area), vipUser,
				new RxSubscriber<ShopCalculateModel>(context) {
					@Override
					public void getNext(ShopCalculateModel shopCalculateModel) {
						// A null body becomes a blank instance, so the copy below overwrites the
						// cached values with defaults (0, 0.0f, null) rather than skipping them.
						if (null == shopCalculateModel) {
							shopCalculateModel = new ShopCalculateModel();
						}

						// 更新
						if (null != MyApplication.userInfoModels) {
							// Copying and the success post happen only when the cached user info
							// exists. If it is null, no message at all is posted for this type.
							MyApplication.userInfoModels.setEndTime(shopCalculateModel.endTime);
							MyApplication.userInfoModels.setFansCount(shopCalculateModel.fansCount);
							MyApplication.userInfoModels.setNewShopNo(shopCalculateModel.newShopNo);
							MyApplication.userInfoModels.setReferShop(shopCalculateModel.referShop);
							MyApplication.userInfoModels.setShopActive(shopCalculateModel.shopActive);
							MyApplication.userInfoModels.setSound(shopCalculateModel.sound);
							MyApplication.userInfoModels.setUserBankCount(shopCalculateModel.userBankCount);
							MyApplication.userInfoModels.setVipIsEnd(shopCalculateModel.vipIsEnd);
							MyApplication.userInfoModels.setShopSendCount(shopCalculateModel.shopSendCount);
							MyApplication.userInfoModels.setShopReceiveCount(shopCalculateModel.shopReceiveCount);
							
							MyApplication.userInfoModels.setOpeningHour(shopCalculateModel.openingHour);
							MyApplication.userInfoModels.setOpeningWeek(shopCalculateModel.openingWeek);
							MyApplication.userInfoModels.setShopFeature(shopCalculateModel.shopFeature);
							MyApplication.userInfoModels.setPhysicalLabels(shopCalculateModel.physicalLabels);
							MyApplication.userInfoModels.setGrade(shopCalculateModel.grade);
							MyApplication.userInfoModels.setCommentCount(shopCalculateModel.commentCount);
							MyApplication.userInfoModels.setDayIncome(shopCalculateModel.dayIncome);
							MyApplication.userInfoModels.setShopNotice(shopCalculateModel.shopNotice);
							
							// The message is posted after every setter, so handlers see the
							// updated values. Its first argument is false here and true from
							// getError.
							EventBus.getDefault().post(new ShowMineInfoMsg(false, type));
						}
					}

					@Override
					public void getError(String e) {
						EventBus.getDefault().post(new ShowMineInfoMsg(true, type));
					}
				});
	}

}
