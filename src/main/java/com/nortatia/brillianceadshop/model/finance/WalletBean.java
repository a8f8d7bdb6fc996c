/*
 * Builds one wallet entry for a money type id. The constructor reads the balance from
 * FinanceManager, picks the operations allowed for that type and looks up the display name through
 * FinanceType. The chosen operation names are joined once into operationStr. Later, updateMoneyNum
 * re-reads the balance, and addOperation and removeOperation change the list; none of them
 * rebuilds operationStr or typeName.
 */
package com.nortatia.brillianceadshop.model.finance;

import com.nortatia.brillianceadshop.utils.finace.FinanceManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceOperate;
import com.nortatia.brillianceadshop.utils.finace.FinanceType;
import com.my.base.commonui.utils.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WalletBean implements Serializable{

    private double moneyNum;
    private String typeName;
    private int drawableId;
    private int resId;
    private int typeId;
    /**
     * Stays null when the type matches no branch in addOperationByMoneyType, until addOperation
     * creates it; getOperationList returns this same list, not a copy.
     */
    private List<OperationBean> operationList;
    /**
     * Operation names joined with "、": operations named A, B and C give "A、B、C". It stays null
     * when no operation was added at construction.
     */
    private String operationStr;

    public WalletBean(int typeId) {
        setWalletData(typeId);
    }

    private void setWalletData(int typeId) {
        // typeId is stored so that updateMoneyNum can later re-read the balance for the same type.
        this.typeId = typeId;
        moneyNum = FinanceManager.getMoneyNumByType(typeId);
        addOperationByMoneyType(typeId);
        typeName = FinanceType.getFinanceTypeStr(typeId);
    }

    /**
     * Refreshes only the balance for the stored typeId; the operation list and the names stay as
     * built.
     */
    public void updateMoneyNum() {
        moneyNum = FinanceManager.getMoneyNumByType(typeId);
    }

    /**
     * One if/else chain picks the operations. Each branch creates the list if needed and adds
     * fixed operation ids, some only when a FinanceManager switch is on; a type matching no branch
     * adds nothing. For example, 102 adds 201, 202 and 203, while 101 adds 201, and adds 202 only
     * when isHbRechargeOpen returns true.
     */
    private void addOperationByMoneyType(int moneyType) {
        OperationBean bean;
        if(moneyType == 101) {
            if(operationList == null) operationList = new ArrayList<>();
            bean = new OperationBean();
            bean.operationId = 201;
            bean.operationName = FinanceOperate.getOperationStr(bean.operationId);
            operationList.add(bean);
            //红包功能
            if(FinanceManager.isHbRechargeOpen()){
                bean = new OperationBean();
                bean.operationId = 202;
                bean.operationName = FinanceOperate.getOperationStr(bean.operationId);
                operationList.add(bean);
            }
        } else if(moneyType == 102) {
            if(operationList == null) operationList = new ArrayList<>();
            bean = new OperationBean();
            bean.operationId = 201;
            bean.operationName = FinanceOperate.getOperationStr(bean.operationId);
            operationList.add(bean);
            bean = new OperationBean();
            bean.operationId = 202;
            bean.operationName = FinanceOperate.getOperationStr(bean.operationId);
            operationList.add(bean);
            bean = new OperationBean();
            bean.operationId = 203;
            bean.operationName = FinanceOperate.getOperationStr(bean.operationId);
            operationList.add(bean);
        } else if(moneyType == 103) {
            if(operationList == null) operationList = new ArrayList<>();
            bean = new OperationBean();
            bean.operationId = 201;
            bean.operationName = FinanceOperate.getOperationStr(bean.operationId);
            operationList.add(bean);
        } else if(moneyType == 104 || moneyType == 111) {
            if(operationList == null) operationList = new ArrayList<>();
            bean = new OperationBean();
            bean.operationId = 201;
            bean.operationName = FinanceOperate.getOperationStr(bean.operationId);
            operationList.add(bean);
        } else if(moneyType == 105){
            if(operationList == null) operationList = new ArrayList<>();
            bean = new OperationBean();
            bean.operationId = 201;
            bean.operationName = FinanceOperate.getOperationStr(bean.operationId);
            operationList.add(bean);
            bean = new OperationBean();
            bean.operationId = 205;
            bean.operationName = FinanceOperate.getOperationStr(bean.operationId);
            operationList.add(bean);
        } else if(moneyType == 106){
            if(operationList == null) operationList = new ArrayList<>();
            // Here 201 depends on isTdxpTransferOpen while 204 is always added, so the list ends
            // with one or two entries.
            if(FinanceManager.isTdxpTransferOpen()) {
                bean = new OperationBean();
                bean.operationId = 201;
                bean.operationName = FinanceOperate.getOperationStr(bean.operationId);
                operationList.add(bean);
            }
            bean = new OperationBean();
            bean.operationId = 204;
            bean.operationName = FinanceOperate.getOperationStr(bean.operationId);
            operationList.add(bean);
        }

        // Skips the join for the null list left by unmatched types, so operationStr then stays
        // null.
        if(operationList != null && operationList.size() > 0){
            StringBuilder stringBuilder = new StringBuilder();
            for(int i = 0; i < operationList.size(); i++) {
                // Puts the separator before every name except the first: names X then Y build "X"
                // and then "X、Y".
                if(!TextUtils.isEmpty(stringBuilder.toString())) {
                    stringBuilder.append("、");
                }
                stringBuilder.append(operationList.get(i).operationName);
            }
            operationStr = stringBuilder.toString();
        }
    }

    /**
     * 删除响应操作
     */
    public void removeOperation(int operationId) {
        // Returns quietly on a null or empty list. Otherwise it removes only the first entry whose
        // id matches, and the break right after remove stops the loop from reading shifted
        // indices.
        if (operationList == null || operationList.size() <=0){
            return;
        }
        for (int i=0;i<operationList.size();i++){
            if (operationList.get(i).operationId == operationId){
                operationList.remove(i);
                break;
            }
        }
    }

    /**
     * 添加响应操作
     */
    public void addOperation(int operationId) {
        // Creates the list on demand, so adding also works for types that got no operations at
        // construction.
        if (operationList == null){
            operationList = new ArrayList<>();
        }
        // Scans for the id first, so a repeated call never adds a duplicate; FinanceOperate is
        // asked for a name only for a new entry.
        boolean isHas = false;
        if (operationList.size() > 0){
            for (int i=0;i<operationList.size();i++){
                if (operationList.get(i).operationId == operationId){
                    isHas = true;
                    break;
                }
            }
        }

        if (!isHas){
            WalletBean.OperationBean bean = new WalletBean.OperationBean();
            bean.operationId = operationId;
            bean.operationName = FinanceOperate.getOperationStr(bean.operationId);
            operationList.add(bean);
        }
    }

    public String getOperationStr() {
        return operationStr;
    }

    public int getTypeId() {
        return typeId;
    }

    public List<OperationBean> getOperationList() {
        return operationList;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getResId() {
        return resId;
    }

    public double getMoneyNum() {
        return moneyNum;
    }

    /**
     * Non-static inner class: each instance holds a reference to the WalletBean that created it,
     * so serializing an operation also serializes that wallet.
     */
    public class OperationBean implements Serializable {
        public int operationId;
        public String operationName;
        public int resId;
    }
}
