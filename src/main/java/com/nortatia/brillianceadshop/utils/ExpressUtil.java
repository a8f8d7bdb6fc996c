/*
 * Translates between a courier company's Chinese display name and its short code, in both
 * directions, using two hand-written switch tables that hold the same 18 pairs. expressAbb goes
 * from name to code and expressCompany goes from code to name. Feeding one method's output to the
 * other returns the starting value for every listed pair; for example, the name for SF maps to
 * "SF" and back. Input that TextUtils.isEmpty reports as empty yields an empty string, and both
 * methods return any other unmatched input unchanged.
 */
package com.nortatia.brillianceadshop.utils;

import com.my.base.commonui.utils.TextUtils;

/**
 * 物流
 */
public class ExpressUtil {

    //根据快递名称查询快递缩写
    public static String expressAbb(String expressType) {
        String expressAbb = "";
        // Checked before the switch, so an empty name returns the empty string instead of reaching
        // the string match.
        if (TextUtils.isEmpty(expressType)) {
            return expressAbb;
        }
        // A String switch matches with equals, so matching is exact and case-sensitive: "ems", or
        // a name with extra spaces, falls through to default.
        switch (expressType) {
            case "亚马逊":
                expressAbb ="AMAZON";
                break;
            case "国通快递":
                expressAbb ="GTO";
                break;
            case "优速快递":
                expressAbb ="UC";
                break;
            case "顺丰速运":
                expressAbb ="SF";
                break;
            case "申通快递":
                expressAbb ="STO";
                break;
            case "韵达快递":
                expressAbb ="YD";
                break;
            case "圆通速递":
                expressAbb ="YTO";
                break;
            case "中通快递":
                expressAbb ="ZTO";
                break;
            case "EMS":
                expressAbb ="EMS";
                break;
            case "邮政快递包裹":
                expressAbb ="YZPY";
                break;
            case "德邦":
                expressAbb ="DBL";
                break;
            case "快捷快递":
                expressAbb ="FAST";
                break;
            case "全峰快递":
                expressAbb ="QFKD";
                break;
            case "京东物流":
                expressAbb ="JD";
                break;
            case "天天快递":
                expressAbb ="HHTT";
                break;
            case "宅急送":
                expressAbb ="ZJS";
                break;
            case "百世快递":
                expressAbb ="HTKY";
                break;
            case "TNT快递":
                expressAbb ="TNT";
                break;
            default:
                // Unknown names pass through as they are, so a company missing from this table
                // shows its full name wherever a code is expected.
                expressAbb =expressType;
                break;

        }
        return expressAbb;
    }

    //根据快递公司缩写查询快递全名
    public static String expressCompany(String expressAbb) {
        String expressCompany = "";
        if (TextUtils.isEmpty(expressAbb)) {
            return expressCompany;
        }
        // Must stay the exact inverse of the table in expressAbb; a company added to only one side
        // loses the round trip.
        switch (expressAbb) {
            case "EMS":
                expressCompany = "EMS";
                break;
            case "UC":
                expressCompany = "优速快递";
                break;
            case "GTO":
                expressCompany = "国通快递";
                break;
            case "DBL":
                expressCompany = "德邦";
                break;
            case "AMAZON":
                expressCompany = "亚马逊";
                break;
            case "TNT":
                expressCompany = "TNT快递";
                break;
            case "HTKY":
                expressCompany = "百世快递";
                break;
            case "ZJS":
                expressCompany = "宅急送";
                break;
            case "JD":
                expressCompany = "京东物流";
                break;
            case "QFKD":
                expressCompany = "全峰快递";
                break;
            case "FAST":
                expressCompany = "快捷快递";
                break;
            case "HHTT":
                expressCompany = "天天快递";
                break;
            case "SF":
                expressCompany = "顺丰速运";
                break;
            case "STO":
                expressCompany = "申通快递";
                break;
            case "YD":
                expressCompany = "韵达快递";
                break;
            case "YTO":
                expressCompany = "圆通速递";
                break;
            case "ZTO":
                expressCompany = "中通快递";
                break;
            case "YZPY":
                expressCompany = "邮政快递包裹";
                break;
            default:
                // An unknown code is returned unchanged, so "XYZ" stays "XYZ".
                expressCompany = expressAbb;
                break;
        }
        return expressCompany;
    }

}
