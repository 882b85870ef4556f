package in.dortarix.hypersdk.naming.ldap;

import in.dortarix.hypersdk.naming.InvalidNameException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the payment SDK's copy of javax.naming.ldap.LdapName (not served by any registry):
 * hands the parsing of the distinguished name on to the JDK's javax.naming.ldap, which this host has.
 */
public class LdapName {
    private final List<Rdn> rdns = new ArrayList<>();

    public LdapName(String name) throws InvalidNameException {
        try {
            // A multi-valued RDN such as a=1+b=2 keeps only one type and value here, while
            // javax.naming.ldap.Rdn keeps them all.
            for (javax.naming.ldap.Rdn rdn : new javax.naming.ldap.LdapName(name).getRdns())
                rdns.add(new Rdn(rdn.getType(), rdn.getValue()));
        } catch (javax.naming.InvalidNameException e) {
            throw new InvalidNameException(e.getMessage());
        }
    }

    public List<Rdn> getRdns() {
        return rdns;
    }
}
