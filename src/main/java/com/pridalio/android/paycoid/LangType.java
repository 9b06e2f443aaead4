package com.pridalio.android.paycoid;

/**
 * 언어 타입<br>
 * 국문, 영문 지원
 */
public enum LangType {
    KOREAN("ko", "ko_KR"), ENGLISH("en", "en_US");

    private String code;
    private String serverCode;

    private LangType(String code, String serverCode) {
        this.code = code;
        this.serverCode = serverCode;
    }

    /**
     * @param code
     * @return LangType
     */
    public static LangType fromCode(String code) {
        for (LangType langType : values()) {
            if (langType.getCode().equals(code)) {
                return langType;
            }
        }

        return LangType.ENGLISH;
    }

    /**
     * @return ko or en
     */
    public String getCode() {
        return code;
    }

    /**
     * @return ko_KR or en_US
     */
    public String getServerCode() {
        return serverCode;
    }
}
