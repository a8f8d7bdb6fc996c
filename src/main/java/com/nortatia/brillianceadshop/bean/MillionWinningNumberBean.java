/*
 * Holds a winning number, a padding count and a single flag. The number is left-padded on read
 * with zeros up to a width of min(zeroCount, 3) + 1.
 */
package com.nortatia.brillianceadshop.bean;

import com.my.base.commonui.utils.TextUtils;

import java.io.Serializable;

public class MillionWinningNumberBean implements Serializable {

    private String winningNumber;
    private int zeroCount;
    private boolean isSingle;

    /**
     * Empty text or "-1" returns a single space. Otherwise the padded value is stored, so later
     * calls do not pad again; setZeroCount must come before the first read. For example, zeroCount
     * 2 and "7" give "007".
     */
    public String getWinningNumber() {
        if(TextUtils.isEmpty(winningNumber) || winningNumber.equals("-1")){
            return " ";
        }

        int len = winningNumber.length();
        if(len == 1){
            if(zeroCount >= 3){
                winningNumber = "000" + winningNumber;
            } else if(zeroCount == 2){
                winningNumber = "00" + winningNumber;
            } else if(zeroCount == 1){
                winningNumber = "0" + winningNumber;
            }
        } else if(len == 2){
            if(zeroCount >= 3){
                winningNumber = "00" + winningNumber;
            } else if(zeroCount == 2){
                winningNumber = "0" + winningNumber;
            }
        } else if(len == 3){
            if(zeroCount >= 3){
                winningNumber = "0" + winningNumber;
            }
        }

        return winningNumber;
    }

    public void setWinningNumber(String winningNumber) {
        this.winningNumber = winningNumber;
    }

    public void setZeroCount(int zeroCount) {
        this.zeroCount = zeroCount;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }
}
