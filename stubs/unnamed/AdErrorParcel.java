// Stand-in for the ads SDK's error parcel (ads are not rebuilt): code, message, domain, cause and
// response info.
package unnamed;

public final class AdErrorParcel {
    public final int zza;
    public final String zzb;
    public final String zzc;
    public AdErrorParcel zzd;
    public ErrorInfo zze;

    public AdErrorParcel(int code, String message, String domain, AdErrorParcel cause, ErrorInfo info) {
        this.zza = code;
        this.zzb = message;
        this.zzc = domain;
        this.zzd = cause;
        this.zze = info;
    }
}
