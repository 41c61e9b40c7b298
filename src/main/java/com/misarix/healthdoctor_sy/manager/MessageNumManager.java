package com.misarix.healthdoctor_sy.manager;

import android.text.TextUtils;
import android.util.Log;

import com.misarix.healthdoctor_sy.bean.Constants;
import com.misarix.healthdoctor_sy.bean.TypeNum;
import com.misarix.healthdoctor_sy.utils.SharedPreferenceHelper;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class MessageNumManager implements Constants{

    static volatile MessageNumManager instance;
    public static MessageNumManager getInstance() {
        if (instance == null) {
            synchronized (MessageNumManager.class) {
                if (instance == null) {
                    instance = new MessageNumManager();
                }
            }
        }
        return instance;
    }

    /**
     * @param msgtype 1:系统消息；2：积分显示；3：消息显示
     * @param num 消息个数
     */
    public void messageUpdate(int msgtype,int num){

        Log.i("lzzz","type"+msgtype+";num"+num);
        boolean has = true;
        if(num==1){
            has = true;
        }else{
            has = false;
        }

        Log.i("lzzz","has;num"+num);
        TypeNum typeNum;
        String type_num = SharedPreferenceHelper.getInstance().getString("type_num");
        if(!TextUtils.isEmpty(type_num)){
           typeNum = new Gson().fromJson(type_num,TypeNum.class);
        }else{
            typeNum = new TypeNum();
        }
        Log.i("lzzz","has;num"+typeNum.getMessageNum());
        boolean isPost = true;
        switch (msgtype){
            case NEW_SYS_MESSAGE:
                typeNum.setHaveSystem(has);
                break;
            case NEW_POINT_MESSAGE:
                typeNum.setHavePoints(has);
                break;
            case NEW_CONTACT_MESSAGE:
                if(typeNum.getMessageNum() == num){
                    isPost = false;
                }else {
                    typeNum.setMessageNum(num);
                }
                break;
            case NEW_SIGN_MESSAGE:
                int signNum = typeNum.getNewSignNum();
                if(num == 1){
                    typeNum.setNewSignNum(signNum + 1);
                }else if(num == 0){
                    signNum--;
                    if(signNum < 0){
                        signNum = 0;
                        typeNum.setNewSignNum(signNum);
                    }else {
                        typeNum.setNewSignNum(signNum);
                    }
                }else {
                    typeNum.setNewSignNum(0);
                }
                break;
            //会员
            case NEW_MEMBER_MESSAGE:
                int memberNum = typeNum.getNewMemberNum();
                if(num == 1){
                    typeNum.setNewMemberNum(memberNum + 1);
                }else if(num == 0){
                    memberNum--;
                    if(memberNum < 0){
                        memberNum = 0;
                        typeNum.setNewMemberNum(memberNum);
                    }else {
                        typeNum.setNewMemberNum(memberNum);
                    }
                }else {
                    typeNum.setNewMemberNum(0);
                }
                break;
            case NEW_TEAM_MESSAGE:
                int teamNum = typeNum.getNewTeamNum();
                if(num == 1){
                    typeNum.setNewTeamNum(teamNum + 1);
                }else if(num == 0){
                    teamNum--;
                    if(teamNum < 0){
                        teamNum = 0;
                        typeNum.setNewTeamNum(teamNum);
                    }else {
                        typeNum.setNewTeamNum(teamNum);
                    }
                }else {
                    typeNum.setNewTeamNum(0);
                }
                break;
        }
        SharedPreferenceHelper.getInstance().setString("type_num",new Gson().toJson(typeNum));
        if(isPost){
            EventBus.getDefault().post(typeNum);
        }
    }

    public TypeNum getTypeNum(){
        TypeNum typeNum;
        String type_num = SharedPreferenceHelper.getInstance().getString("type_num");
        if(!TextUtils.isEmpty(type_num)){
            typeNum = new Gson().fromJson(type_num,TypeNum.class);
        }else{
            typeNum = new TypeNum();
        }
        return typeNum;
    }

    public void finish(){
        SharedPreferenceHelper.getInstance().setString("type_num",new Gson().toJson(new TypeNum()));
    }
}
