package com.brineno.hcrzzzlb.mi;

/**
 * The user's answer to AgreementDialog.
 */
public interface AgreementListener {
    //用户同意协议
    void onAgree();

    //用户不同意协议
    void onRefuse();
}
