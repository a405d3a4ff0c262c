/*
 * Imports bundled automations. It scans every raw resource whose field name contains demo, parses
 * each file's JSON into AutoBean objects and adds them to the database. After each file it posts a
 * ChangeDataBean event so listening screens can reload.
 */
package com.telmerel.xlworkflow.Auto;

import android.text.TextUtils;

import com.telmerel.xlworkflow.AD.MyApp;
import com.telmerel.xlworkflow.Bean.ChangeDataBean;
import com.telmerel.xlworkflow.Bean.SQL.AutoBean;
import com.telmerel.xlworkflow.Bean.SQL.AutoBeanSqlUtil;
import com.telmerel.xlworkflow.R;
import com.youyi.yyviewsdklibrary.ArrayGson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**从raw中读取自动*/
public class RawUtils {

    public static void getAllRawFile(){
        // Reflection on the generated R.raw class yields one static int field per raw resource,
        // named after the file.
        Field[] fields = R.raw.class.getDeclaredFields();

        for(int r = 0; r< fields.length; r++ ){
            // Each file is handled in its own try, so a bad file or a failed insert is printed and
            // the loop goes on to the next one.
            try {
                // 获取字段的名字
                String name = fields[r].getName();
                // For a static field the object passed to getInt is ignored; the value read is the
                // resource id.
                int rid = fields[r].getInt(R.raw.class);

                //拿文件名含demo的文件
                if(name.contains("demo")){
                    String text = readRawText(rid);
                    // readRawText returns an empty string on a read error, and this check skips
                    // it.
                    if(!TextUtils.isEmpty(text)){
                        ArrayList<AutoBean> mAutoBeanArrayList = new ArrayGson().fromJsonList(text,AutoBean.class);
                        if(mAutoBeanArrayList != null){
                            AutoBeanSqlUtil.getInstance().addList(mAutoBeanArrayList);
                            EventBus.getDefault().post(new ChangeDataBean(true));
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    //读取指定ID的raw文件
    private static String readRawText (int res){
        // Starts empty so a failed read yields an empty string rather than null.
        String result = "";
        try{
            InputStream is = MyApp.getContext().getResources().openRawResource(res);
            InputStreamReader istr = new InputStreamReader(is);
            BufferedReader buffreader = new BufferedReader(istr);
            StringBuffer stringBuffer = new StringBuffer("");

            String line;
            while((line = buffreader.readLine()) != null){
                stringBuffer.append(line);
                // Each line is followed by a newline, so lines "a" and "b" give "a\nb\n"; JSON
                // allows the trailing whitespace.
                stringBuffer.append("\n");
            }
            buffreader.close();

            result = stringBuffer.toString();
        }catch (IOException e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Unlike readRawText, this joins lines with no separator, so "a" and "b" become "ab", and it
     * lets read errors propagate to the caller.
     */
    private static  String readTextFromSDcard(InputStream is) throws Exception{
        InputStreamReader reader=new InputStreamReader(is);
        BufferedReader bufferedReader=new BufferedReader(reader);
        StringBuffer buffer=new StringBuffer("");
        String str;
        while((str=bufferedReader.readLine())!=null){
            buffer.append(str);
        }
        return buffer.toString();
    }

}
