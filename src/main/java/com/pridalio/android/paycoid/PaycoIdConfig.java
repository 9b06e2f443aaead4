package com.pridalio.android.paycoid;

import com.pridalio.android.paycoid.util.StringUtil;

import java.util.Arrays;
import java.util.List;

/**
 * PAYCO<br>
 * 
 * Builder 패턴을 사용하여 생성한다.<br>
 * 
 * <pre>
 * {@code
 * PaycoIdConfig config = new PaycoIdConfig.Builder()
 *                               .setServiceProviderCode(Constants.SERVICE_PROVIDER_CODE)
 *                               .setClientId(Constants.CLIENT_ID)
 *                               .setClientSecret(Constants.CLIENT_SECRET)
 *                               .setEnvType(EnvType.ALPHA)
 *                               .setLangType(LangType.KOREAN)
 *                               .setAppName("PAYCO")
 *                               .build();
 * PaycoIdManager.getInstance().init(this, config);
 * }
 * </pre>
 * 
 *
 */
public class PaycoIdConfig {
	/** 서비스 구분 값 */
	private String serviceProviderCode = "";
	
	/** 클라이언트 ID */
	private String clientId = "";
	/** 클라이언트 SECRET */
	private String clientSecret = "";
	
	/** 서비스 약관이 필요한 타입인 경우 true */
	private boolean serviceTerms = true;

	/** 서버 개발 레벨 */
	private boolean debug = false;
	
	/** 서비스 이름 */
	private String appName = "PAYCO";
	
	/** UI 색상 */
	private String uiColor = "#ffffff";
	
	/** SCM 타입 */
	private EnvType envType = EnvType.ALPHA;
	
	/** 멀티 로그인을 체크하여 로그아웃을 실행할 것인지 여부 */
	private boolean checkAppState = false;
	
	/** 멀티로그인을 제한하려는 클라이언트 아이디 리스트 */
	private List<String> limitMultiLoginClientIdList;
	
	/** 언어 타입 */
	private LangType langType = LangType.KOREAN;
	
	/** 추가 파라미터 */
	private PaycoIdExtraInfo extraInfo;
	
	/**
	 * 서비스 이름을 반환한다.
	 * @return 서비스 이름
	 */
	public String getAppName() {
		return appName;
	}

	/**
	 * 클라이언트 ID를 반환한다.
	 * @return 클라이언트 ID
	 */
	public String getClientId() {
		return clientId;
	}

	/**
	 * 클라이언트 SECRET값을 반환한다.
	 * @return 클라이언트 SECRET
	 */
	public String getClientSecret() {
		return clientSecret;
	}

	/**
	 * 환경 설정 값을 반환한다.
	 * @return 환경 설정
	 */
	public EnvType getEnvType() {
		return envType;
	}

	/**
	 * 추가 파라미터를 반환한다.
	 * @return 추가 파라미터
	 */
	public PaycoIdExtraInfo getExtraInfo() {
		return extraInfo;
	}
	

	public boolean isDebug() {
		return debug;
	}

	/**
	 * 언어 설정을 반환한다.
	 * @return 언어설정값
	 */
	public LangType getLangType() {
		return langType;
	}

	/**
	 * 멀티로그인 여부를 체크하여 제한하려는 클라이언트 아이디 값의 리스트를 반환한다.
	 * @return 멀티로그인을 제한하려는 클라이언트 아이디 값의 리스트
	 */
	public List<String> getLimitMultiLoginClientIdList() {
		return limitMultiLoginClientIdList;
	}
	
	public String getServiceProviderCode() {
		return serviceProviderCode;
	}

	/**
	 * UI 색상 값을 반환한다.
	 * @return UI 색상 값
	 */
	public String getUiColor() {
		return uiColor;
	}

	/**
	 * 멀티로그인 체크 여부를 반환한다.
	 * @return 멀티로그인 여부 체크
	 */
	public boolean isCheckAppState() {
		return checkAppState;
	}
	
	/**
	 * 서비스 약관 보기 활성화 여부를 반환한다.
	 * @return 서비스 약관 보기 활성화 여부
	 */
	public boolean isServiceTerms() {
		return serviceTerms;
	}
	
	/**
	 * 설정 정보 확인 문자열
	 * @return 설정 정보 문자열
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("[");
		builder.append("serviceProviderCode=");
		builder.append(serviceProviderCode);
		builder.append("|");
		builder.append("clientId=");
		builder.append(clientId);
		builder.append("|");
		builder.append("clientSecret=");
		builder.append(clientSecret);
		builder.append("|");
		builder.append("serviceTerms=");
		builder.append(serviceTerms);
		builder.append("|");
		builder.append("appName=");
		builder.append(this.appName);
		builder.append("|");
		builder.append("uiColor=");
		builder.append(this.uiColor);
		builder.append("|");
		builder.append("envType=");
		builder.append(this.envType.name());
		builder.append("|");
		builder.append("debug=");
		builder.append(String.valueOf(this.debug));
		builder.append("|");
		builder.append("langType=");
		builder.append(this.langType.name());
		builder.append("|");
		builder.append("checkAppState=");
		builder.append(String.valueOf(this.checkAppState));
		
		if (this.limitMultiLoginClientIdList != null && this.limitMultiLoginClientIdList.size() > 0) {
			builder.append("|");
			builder.append("limitMultiLoginClientIdList=");
			builder.append(Arrays.toString(limitMultiLoginClientIdList.toArray()));
		}
		
		builder.append("]");
		
		return builder.toString();
	}
	
	private PaycoIdConfig(Builder builder) {
		this.serviceProviderCode = builder.serviceProviderCode;
		this.clientId = builder.clientId;
		this.clientSecret = builder.clientSecret;
		this.serviceTerms = builder.serviceTerms;
		this.appName = builder.appName;
		this.uiColor = builder.uiColor;
		this.debug = builder.debug;
		this.envType = builder.envType;
		this.checkAppState = builder.checkAppState;
		this.limitMultiLoginClientIdList = builder.limitMultiLoginClientIdList;
		this.langType = builder.langType;
		this.extraInfo = builder.extraInfo;
	}
	
	/**
	 * PayconId 설정을 하기 위한 Builder 클래스
	 * 
	 *
	 */
	public static class Builder {
		/** 서비스 구분값 */
    	private String serviceProviderCode = "";
    	
    	/** 클라이언트 APP ID */
    	private String clientId = "";
    	/** 클라이언트 APP secret */
    	private String clientSecret = "";
    	
    	/** 약관 보기 */
    	private boolean serviceTerms = true;
    	
    	/** 서비스 이름 */
    	private String appName = "PAYCO";
    	
    	/** UI 색상 */
    	private String uiColor = "#ffffff";

    	/** 서버 개발 레벨 */
    	private boolean debug = false;
    	
    	/** 환경 설정 */
    	private EnvType envType = EnvType.ALPHA;
    	
    	/** 멀티 로그인 체크 여부 */
    	private boolean checkAppState = false;
    	
    	/** 멀티 로그인을 제한하려는 클라이언트 아이디 리스트 */
    	private List<String> limitMultiLoginClientIdList;
    	
    	/** 언어 설정 */
    	private LangType langType = LangType.KOREAN;
    	
    	/** 추가 파라미터 */
    	private PaycoIdExtraInfo extraInfo;
    	
    	private void validate() {
    		if (StringUtil.isEmpty(this.serviceProviderCode)) {
    			throw new IllegalArgumentException(String.format("Wrong arguments were passed to PaycoIdManagerConfiguration:Check %1$s field", "[" + "serviceProviderCode" + "]"));
    		}
    		if (StringUtil.isEmpty(this.clientId)) {
    			throw new IllegalArgumentException(String.format("Wrong arguments were passed to PaycoIdManagerConfiguration:Check %1$s field", "[" + "clientId" + "]"));
    		}
    		if (StringUtil.isEmpty(this.clientSecret)) {
    			throw new IllegalArgumentException(String.format("Wrong arguments were passed to PaycoIdManagerConfiguration:Check %1$s field", "[" + "clientSecret" + "]"));
    		}
    	}
    	
    	/**
    	 * PaycoIdConfig 객체를 반환<br>
    	 * 
    	 * @return PaycoIdConfig
    	 */
    	public PaycoIdConfig build() {
    		validate();
    		return new PaycoIdConfig(this);
    	}
    	
    	/**
    	 * 서비스 이름 설정
    	 * 
    	 * @param appName 서비스 이름
    	 * @return Builder
    	 */
    	public Builder setAppName(String appName) {
    		this.appName = appName;
    		return this;
    	}
    	
    	/**
		 * PAYCO 클라이언트 ID 설정
		 * 
		 * @param clientId PAYCO 클라이언트 ID
		 * @return Builder
		 */
		public Builder setClientId(String clientId) {
			this.clientId = clientId;
			return this;
		}
		
		/**
		 * PAYCO 클라이언트 Secret 설정
		 * 
		 * @param clientSecret PAYCO 클라이언트 Secret
		 * @return Builder
		 */
		public Builder setClientSecret(String clientSecret) {
			this.clientSecret = clientSecret;
			return this;
		}

		/**
		 * PAYCO 서버 개발 레벨 설정
		 * 
		 * @param debug 서버 개발 레벨 설정
		 * @return Builder
		 */
		public Builder setDebug(boolean debug) {
			this.debug = debug;
			return this;
		}

		/**
		 * PAYCO 환경 설정
		 * 
		 * @param envType 환경 설정
		 * @return Builder
		 */
		public Builder setEnvType(EnvType envType) {
			this.envType = envType;
			return this;
		}
		
		/**
		 * PAYCO 언어 설정<br>
		 * <p>
		 * LangType.KOREAN, LangType.ENGLISH
		 * </p>
		 * 
		 * @param langType PAYCO 언어설정
		 * @return Builder
		 */
		public Builder setLangType(LangType langType) {
			this.langType = langType;
			return this;
		}
		
		/**
		 * PAYCO 서비스 구분 값
		 *  
		 * @param serviceProviderCode PAYCO 서비스 구분 값
		 * @return Builder
		 */
		public Builder setServiceProviderCode(String serviceProviderCode) {
			this.serviceProviderCode = serviceProviderCode;
			return this;
		}
		
		/**
		 * 서비스 약관 보기 활성화 유무 설정
		 * 
		 * @param serviceTerms 서비스 약관 보기 활성화 유무
		 * @return Builder
		 */
		public Builder setServiceTerms(boolean serviceTerms) {
			this.serviceTerms = serviceTerms;
			return this;
		}
    }
}
