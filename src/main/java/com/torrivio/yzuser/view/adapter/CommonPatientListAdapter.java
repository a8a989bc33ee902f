/*
 * Lists saved patients in a RecyclerView and keeps track of which one is selected. The constructor
 * picks one of two row layouts based on whereFrom. Each holder's setData fills in the name, the ID
 * card passed through getHiddenIdCardString, the relationship, the default state and the
 * authorization state. Tapping a row or its checkbox stores that patient's id in
 * mSelectedPatientId, tells the listener, and redraws every row so the selection marker moves.
 * Edit and authorize taps only notify the listener. Every bind reads the one shared selected id.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appframe.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.view.listener.OnCommonPatientItemClickListener;

import java.util.List;

/**
 * description：常用就诊人列表adapter
 */
public class CommonPatientListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemCount calls size on this directly, so a list must be supplied before the adapter is
     * attached.
     */
    List<PatientInfoBean> mData;
    OnCommonPatientItemClickListener mOnItemClickListener;
    int mLayoutId;
    /**
     * When this is null or empty, rows fall back to is_default for the selection marker.
     */
    String mSelectedPatientId;//已经选择的（或者默认的）病人id
    int mWhereFrom;//来自于那里，10010101 为选择就诊人模式

    public CommonPatientListAdapter(int whereFrom, String selectedPatientId, List<PatientInfoBean> data, OnCommonPatientItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        mWhereFrom = whereFrom;
        mData = data;
        mSelectedPatientId = selectedPatientId;
        //根据来源不同，设置不同的布局
        mLayoutId = mWhereFrom == 10010101 ? R.layout.item_select_common_patient : R.layout.item_common_patient;
        }

        public void setData(List<PatientInfoBean> data) {
            mData = data;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PatientItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof PatientItemViewHolder) {
                ((PatientItemViewHolder) holder).setData(mData.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class PatientItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_select_patient)
            ImageView mSelectPatient;//选取按钮
            @BindView(R.id.common_patient_hint)
            TextView mCommonPatient;//默认就诊人提示
            @BindView(R.id.tv_patient_name)
            TextView mPatientName;//就诊人名字
            @BindView(R.id.tv_patient_idCard_content)
            TextView mPatientIDCard;//就诊人身份证
            @BindView(R.id.iv_patient_editor)
            ImageView mPatientEditor;//修改按钮
            @BindView(R.id.cb_select_default_patient)
            CheckBox mDefaultPatient;//选择默认就诊人 或 已经选择是默认就诊人
            @BindView(R.id.relationship)
            TextView mRelationShip;//与患者关系
            @BindView(R.id.txt_authorized)
            LinearLayout txtAuthorized;//是否授权
            @BindView(R.id.txt_unauthorized)
            TextView txtUnauthorized;

            public PatientItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                // The checkbox gets the same handler as the row because a CheckBox takes its own
                // clicks instead of passing them to itemView. The refresh then rebinds the
                // checkbox from is_default, replacing the toggle the tap made.
                mDefaultPatient.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The check against NO_POSITION skips taps that arrive while the row is
                        // detached or an update is pending, which would otherwise index the list
                        // at -1.
                        if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                            mSelectedPatientId = mData.get(getAdapterPosition()).patient_id;
                            mOnItemClickListener.onItemClick(getAdapterPosition(), false, mData.get(getAdapterPosition()));
                            // Every row is redrawn because each bind compares its patient with
                            // mSelectedPatientId; without this the old marker would stay lit.
                            notifyDataSetChanged();
                        }
                    }
                });
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                            mSelectedPatientId = mData.get(getAdapterPosition()).patient_id;
                            mOnItemClickListener.onItemClick(getAdapterPosition(), false, mData.get(getAdapterPosition()));
                            notifyDataSetChanged();
                        }
                    }
                });
            }

            public void setData(PatientInfoBean patientInfo) {
                //编辑 按键
                mPatientEditor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                            mOnItemClickListener.onEditBtnClick(getAdapterPosition(), mData.get(getAdapterPosition()));
                        }
                    }
                });

                //关系
                mRelationShip.setText(patientInfo.relationship);
                // Outside the 10010101 mode the checkbox shows the default state. In that mode
                // only the hint's visibility changes, and the checkbox is left as the layout has
                // it.
                if (mWhereFrom != 10010101) {
                    //默认就诊人按钮
                    if (patientInfo.is_default) {
                        mDefaultPatient.setChecked(true);
                        mDefaultPatient.setText(R.string.default_patient);
                    } else {
                        mDefaultPatient.setChecked(false);
                        mDefaultPatient.setText(R.string.set_default_patient);
                    }
                } else {
                    if (patientInfo.is_default) {
                        mCommonPatient.setVisibility(View.VISIBLE);
                    } else {
                        mCommonPatient.setVisibility(View.GONE);
                    }
                }

                //选择按钮是否被选中
                if (!TextUtils.isEmpty(mSelectedPatientId)) {
                    if (!mSelectedPatientId.equals(patientInfo.patient_id)) {
                        mSelectPatient.setSelected(false);
                    } else {
                        mSelectPatient.setSelected(true);
                    }
                } else if (patientInfo.is_default) {//设置默认选中
                    mSelectPatient.setSelected(true);
                } else {
                    mSelectPatient.setSelected(false);
                }
                //用户是否授权
                if(patientInfo.his_no.equals("")){
                    txtAuthorized.setVisibility(View.GONE);
                    txtUnauthorized.setVisibility(View.VISIBLE);
                }else {
                    txtAuthorized.setVisibility(View.VISIBLE);
                    txtUnauthorized.setVisibility(View.GONE);
                }

                // Only the unauthorized prompt handles taps, and it reports the row's current
                // record to onAuthorizedBtnClick.
                txtUnauthorized.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                            mOnItemClickListener.onAuthorizedBtnClick(getAdapterPosition(), mData.get(getAdapterPosition()));
                        }
                    }
                });

                //姓名
                mPatientName.setText(patientInfo.real_name);
                //身份证号码
                mPatientIDCard.setText(CommonUtils.getHiddenIdCardString(patientInfo.id_card));
            }
        }
}
