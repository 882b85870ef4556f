package in.dortarix.hypersdk.naming.ldap;

/** Stand-in for the payment SDK's copy of javax.naming.ldap.Rdn (not served by any registry): one type and value. */
public class Rdn {
    private final String type;
    private final Object value;

    Rdn(String type, Object value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
